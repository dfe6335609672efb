/*
 * Carries entry parameters as a Parcelable, built with chained setters that each return this.
 * entryType classifies the entry: setPhotoInfo derives it from the photo, setCancelType and
 * setEntryType set it directly, and isCancelType and isNormalType read it. Every field travels
 * through the Parcel constructor and writeToParcel, which must read and write the fields in
 * exactly the same order.
 */
package com.lorroro.m.ui.publish.note;

import android.os.Parcel;
import android.os.Parcelable;

import com.entity.DecorationTaskGroupName;
import com.entity.DecorationTaskItem;
import com.entity.MallGoodsInfo;
import com.entity.PhotoInfo;
import com.lorroro.m.sqLite.entity.Document;

public class EntryParams implements Parcelable {
    public boolean backgroundPublish;
    public PhotoInfo photoInfo;
    public MallGoodsInfo goodsInfo;
    public int what;
    /**
     * These initial values matter only for the no-argument constructor; the Parcel constructor
     * overwrites each field from the parcel.
     */
    public int publishType = 1;
    public String evaluationId = "";
    public boolean show = false;
    public boolean flagU = false;
    /**
     * 0 matches none of the TYPE_ constants below until a setter assigns one.
     */
    public int entryType = 0;
    public static final int TYPE_DEFAULT = -1;
    public static final int TYPE_DIARY = -2;
    public static final int TYPE_CANCEL_TASK = -3;
    public static final int TYPE_CANCEL_LIKE = -4;
    public static final int TYPE_CANCEL_SAVE = -5;
    public static final int TYPE_CANCEL_SHARE = -6;
    public static final int TYPE_CANCEL_DRAFT = -7;

    public boolean secondEdit;
    public Document document;
    public String documentId;
    public boolean needPhotoInfo;
    public String actFrom;
    public String taskListId = "";
    public String diaryId = "";
    //标记是否是更改任务的
    public boolean enChangeTask = false;
    public DecorationTaskGroupName taskGroup;
    public DecorationTaskItem taskItem;
    public boolean extraEnabled = false;
    public boolean marked = false;

    /**
     * True only for TYPE_CANCEL_LIKE, not for the other TYPE_CANCEL_ values.
     */
    public boolean isCancelType(){
        return entryType == TYPE_CANCEL_LIKE;
    }

    /**
     * False only for TYPE_CANCEL_LIKE, TYPE_CANCEL_SAVE and TYPE_CANCEL_SHARE; every other value
     * counts as normal, including the initial 0, TYPE_CANCEL_TASK and TYPE_CANCEL_DRAFT.
     */
    public boolean isNormalType(){
        return entryType != TYPE_CANCEL_LIKE
                && entryType != TYPE_CANCEL_SAVE
                && entryType != TYPE_CANCEL_SHARE;
    }

    public EntryParams setActFrom(String actFrom) {
        this.actFrom = actFrom;
        return this;
    }

    public EntryParams setBackgroundPublish(boolean backgroundPublish) {
        this.backgroundPublish = backgroundPublish;
        return this;
    }

    public EntryParams setDiaryId(String diary_id) {
        this.diaryId = diary_id;
        return this;
    }

    public EntryParams setDocument(Document document) {
        this.document = document;
        return this;
    }

    public EntryParams setDocumentId(String documentId) {
        this.documentId = documentId;
        return this;
    }

    public EntryParams setChangeTask(boolean enChangeTask) {
        this.enChangeTask = enChangeTask;
        return this;
    }

    public EntryParams setEvaluationId(String evaluation_id) {
        this.evaluationId = evaluation_id;
        return this;
    }

    /**
     * Has the same effect as setEntryType(TYPE_CANCEL_LIKE).
     */
    public EntryParams setCancelType() {
        this.entryType = TYPE_CANCEL_LIKE;
        return this;
    }

    public EntryParams mark() {
        marked = true;
        return this;
    }

    public EntryParams setTaskGroup(DecorationTaskGroupName groupInfo) {
        this.taskGroup = groupInfo;
        return this;
    }

    public EntryParams setPublishType(int publishType) {
        this.publishType = publishType;
        return this;
    }

    public EntryParams setGoodsInfo(MallGoodsInfo goodsInfo) {
        this.goodsInfo = goodsInfo;
        return this;
    }

    public EntryParams setNeedPhotoInfo(boolean needPhotoInfo) {
        this.needPhotoInfo = needPhotoInfo;
        return this;
    }

    /**
     * Also overwrites entryType: TYPE_DEFAULT when photoInfo has no video_info, TYPE_DIARY
     * otherwise. Call setEntryType or setCancelType after this, not before, or their value is
     * lost. photoInfo must be non-null because it is dereferenced here.
     */
    public EntryParams setPhotoInfo(PhotoInfo photoInfo) {
        this.photoInfo = photoInfo;
        this.entryType = photoInfo.video_info == null ? TYPE_DEFAULT : TYPE_DIARY;
        return this;
    }

    public EntryParams setExtraEnabled(boolean extraEnabled) {
        this.extraEnabled = extraEnabled;
        return this;
    }

    public EntryParams setWhat(int what) {
        this.what = what;
        return this;
    }

    public EntryParams setSecondEdit(boolean secondEdit) {
        this.secondEdit = secondEdit;
        return this;
    }

    public EntryParams setShow(boolean show) {
        this.show = show;
        return this;
    }

    public EntryParams setFlagU(boolean flagU) {
        this.flagU = flagU;
        return this;
    }

    public EntryParams setTaskItem(DecorationTaskItem taskItem) {
        this.taskItem = taskItem;
        return this;
    }

    public EntryParams setTaskListId(String taskListId) {
        this.taskListId = taskListId;
        return this;
    }

    /**
     * Starts with an empty PhotoInfo so that photoInfo is non-null even when setPhotoInfo is never
     * called; entryType then stays 0.
     */
    public EntryParams() {
        this.photoInfo = new PhotoInfo();
    }


    /**
     * Reads the fields in the exact order writeToParcel writes them. flagU comes last on both
     * sides even though it is declared earlier. Any new field must be added at the same point on
     * both sides, or every later value is read from the wrong bytes.
     */
    protected EntryParams(Parcel in) {
        photoInfo = in.readParcelable(PhotoInfo.class.getClassLoader());
        // Each boolean is stored as one byte, 1 for true and 0 for false.
        backgroundPublish = in.readByte() != 0;
        goodsInfo = in.readParcelable(MallGoodsInfo.class.getClassLoader());
        what = in.readInt();
        publishType = in.readInt();
        evaluationId = in.readString();
        show = in.readByte() != 0;
        entryType = in.readInt();
        secondEdit = in.readByte() != 0;
        document = in.readParcelable(Document.class.getClassLoader());
        documentId = in.readString();
        needPhotoInfo = in.readByte() != 0;
        actFrom = in.readString();
        taskListId = in.readString();
        diaryId = in.readString();
        enChangeTask = in.readByte() != 0;
        taskGroup = in.readParcelable(DecorationTaskGroupName.class.getClassLoader());
        taskItem = in.readParcelable(DecorationTaskItem.class.getClassLoader());
        extraEnabled = in.readByte() != 0;
        marked = in.readByte() != 0;
        flagU = in.readByte() != 0;

    }

    /**
     * Required by Parcelable so the framework can rebuild instances through the Parcel
     * constructor.
     */
    public static final Creator<EntryParams> CREATOR = new Creator<EntryParams>() {
        @Override
        public EntryParams createFromParcel(Parcel in) {
            return new EntryParams(in);
        }

        @Override
        public EntryParams[] newArray(int size) {
            return new EntryParams[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(photoInfo, flags);
        dest.writeByte((byte) (backgroundPublish ? 1 : 0));
        dest.writeParcelable(goodsInfo, flags);
        dest.writeInt(what);
        dest.writeInt(publishType);
        dest.writeString(evaluationId);
        dest.writeByte((byte) (show ? 1 : 0));
        dest.writeInt(entryType);
        dest.writeByte((byte) (secondEdit ? 1 : 0));
        dest.writeParcelable(document, flags);
        dest.writeString(documentId);
        dest.writeByte((byte) (needPhotoInfo ? 1 : 0));
        dest.writeString(actFrom);
        dest.writeString(taskListId);
        dest.writeString(diaryId);
        dest.writeByte((byte) (enChangeTask ? 1 : 0));
        dest.writeParcelable(taskGroup, flags);
        dest.writeParcelable(taskItem, flags);
        dest.writeByte((byte) (extraEnabled ? 1 : 0));
        dest.writeByte((byte) (marked ? 1 : 0));
        dest.writeByte((byte) (flagU ? 1 : 0));
    }

    /**
     * Sets entryType directly; a later setPhotoInfo call replaces the value.
     */
    public EntryParams setEntryType(int entryType) {
        this.entryType = entryType;
        return this;
    }
}
