/*
 * Hosts the note publishing screen, where a PublishNoteFragment tagged with its simple class name
 * does the work. The activity passes date picks, activity results and back presses on to that
 * fragment by looking it up through the tag, and does nothing when no fragment carries it. Launch
 * arguments arrive in the injected entryParams field, an instance of the package-level
 * EntryParams. onCreate hands it to the fragment and also uses it to pick a page-tracking event.
 * The nested EntryParams is a chained-setter Parcelable that carries a looser set of the same
 * arguments, and toEntryParams turns it into the package-level form.
 */
package com.lorroro.m.ui.publish.note;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.entity.DecorationTaskBill;
import com.entity.DecorationTaskGroupName;
import com.entity.DecorationTaskItem;
import com.entity.HZUserInfo;
import com.entity.MallGoodsInfo;
import com.entity.PhotoInfo;
import com.lorroro.m.R;
import com.lorroro.analysis.gio.EventTracker;
import com.lorroro.m.base.BaseLifyCycleActivity;
import com.lorroro.m.sqLite.entity.Document;
import com.lorroro.m.ui.setting.ChooseDateFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Reachable through ARouter at /publish/note. PublishNoteActivity$$ARouter$$Autowired sets
 * entryParams and pre_page from the intent extras named after them.
 */
@Route(path = "/publish/note")
public class PublishNoteActivity extends BaseLifyCycleActivity implements ChooseDateFragment.DateChooseListener {

    /**
     * Declared with the fully qualified name so it takes the package-level EntryParams, not the
     * nested class below. It is null when the intent has no "entryParams" extra, and onCreate then
     * creates the fragment with null and skips tracking.
     */
    @Autowired
    com.lorroro.m.ui.publish.note.EntryParams entryParams;
    /**
     * Sent as the source page with both trackPage calls in onCreate.
     */
    @Autowired
    public String pre_page = "";

    /**
     * Builder-style launch arguments in which each setter returns this so calls chain.
     * setUploadForArticle and setPhotoInfo also change type, so the order of calls matters.
     */
    public static class EntryParams implements Parcelable {
        public int infoType = 0;
        public PhotoInfo photoInfo;
        /**
         * Starts empty, but setBillList can store null, which the parcel writes as a null list and
         * reads back as null.
         */
        public List<DecorationTaskBill> billList = new ArrayList<>();
        public boolean secondEdit;
        public boolean uploadForArticle;
        public Document document;
        public boolean backgroundPub;
        public MallGoodsInfo mallGoodsInfo;
        public int publishWhat;
        /**
         * Entry type codes kept in type. All are negative, so the default type 0 matches none of
         * them.
         */
        public static final int TYPE_PHOTO = -1; // 图片
        public static final int TYPE_VIDEO = -2; // 视频
        public static final int TYPE_DECORATION = -3; // 家装任务
        public static final int TYPE_ARTICLE = -4; // 干货长文
        public static final int TYPE_REPLY_COMPANY = -5; // 回复公司
        public static final int TYPE_REPLY_DESIGNER = -6; // 回复设计师
        public static final int TYPE_IS_EDIT = -7; // 是否日记编辑
        public static final int TYPE_BOOKKEEPING = -7;
        /**
         * Stays 0 until a setter assigns it. setPhotoInfo and setUploadForArticle(true) set it as
         * a side effect.
         */
        public int type = 0;
        public int growingIoType = 1;
        public String evaluation_id = "";
        public String data;

        public boolean showPublish = false;


        public String task_id = "";
        public String group_id = "";
        public String taskListId = "";


        public String diary_id = "";
        public boolean enChangeTask = false;

        public boolean isArticle() {
            return type == TYPE_ARTICLE;
        }

        public boolean isEdit() {
            return type == TYPE_IS_EDIT;
        }

        public EntryParams setMallGoodsInfo(MallGoodsInfo mallGoodsInfo) {
            this.mallGoodsInfo = mallGoodsInfo;
            return this;
        }

        /**
         * Passing true also sets type to TYPE_ARTICLE. Passing false only clears the flag and
         * leaves type as it was, for example still TYPE_ARTICLE after an earlier true call.
         */
        public EntryParams setUploadForArticle(boolean uploadForArticle) {
            this.uploadForArticle = uploadForArticle;
            if (uploadForArticle) {
                this.type = TYPE_ARTICLE;
            }
            return this;
        }

        public EntryParams setDocument(Document document) {
            this.document = document;
            return this;
        }


        public EntryParams setSecondEdit(boolean secondEdit) {
            this.secondEdit = secondEdit;
            return this;
        }

        public EntryParams setBillList(List<DecorationTaskBill> billList) {
            this.billList = billList;
            return this;
        }

        public EntryParams setEvaluationId(String evaluation_id) {
            this.evaluation_id = evaluation_id;
            return this;
        }

        public EntryParams setGrowingIoType(int growingIoType) {
            this.growingIoType = growingIoType;
            return this;
        }


        /**
         * Derives type from the media: a PhotoInfo with null video_info gives TYPE_PHOTO (-1), and
         * any other gives TYPE_VIDEO (-2). It overwrites the earlier type, so
         * setUploadForArticle(true) followed by setPhotoInfo ends at -1 or -2, not TYPE_ARTICLE.
         * photoInfo must not be null, because its video_info is read.
         */
        public EntryParams setPhotoInfo(PhotoInfo photoInfo) {
            this.photoInfo = photoInfo;
            this.type = photoInfo.video_info == null ? TYPE_PHOTO : TYPE_VIDEO;
            return this;
        }

        public EntryParams setType(int type) {
            this.type = type;
            return this;
        }

        public EntryParams setPublishWhat(int publishWhat) {
            this.publishWhat = publishWhat;
            return this;
        }

        public EntryParams setTaskInfo(DecorationTaskItem taskItem) {
            this.taskItem = taskItem;
            return this;
        }

        public EntryParams setGroupInfo(DecorationTaskGroupName groupInfo) {
            this.groupInfo = groupInfo;
            return this;
        }

        public EntryParams setTaskListId(String taskListId) {
            this.taskListId = taskListId;
            return this;
        }


        public EntryParams setDiaryId(String diary_id) {
            this.diary_id = diary_id;
            return this;
        }


        public EntryParams setEnChangeTask(boolean enChangeTask) {
            this.enChangeTask = enChangeTask;
            return this;
        }



        public EntryParams setBackgroundPub(boolean backgroundPub) {
            this.backgroundPub = backgroundPub;
            return this;
        }

        public DecorationTaskGroupName groupInfo;
        public DecorationTaskItem taskItem;



        /**
         * Lets Android rebuild instances from a parcel. createFromParcel delegates to the Parcel
         * constructor.
         */
        public static final Parcelable.Creator<EntryParams> CREATOR = new Parcelable.Creator<EntryParams>() {
            @Override
            public EntryParams createFromParcel(Parcel source) {return new EntryParams(source);}

            @Override
            public EntryParams[] newArray(int size) {return new EntryParams[size];}
        };

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes 21 values in a fixed order that the Parcel constructor reads back one for one.
         * Adding, removing or moving a field on one side only would shift every later read.
         * Booleans are written as a byte, 1 or 0.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.infoType);
            dest.writeParcelable(this.photoInfo, flags);
            dest.writeTypedList(this.billList);
            dest.writeByte(this.secondEdit ? (byte) 1 : (byte) 0);
            dest.writeByte(this.uploadForArticle ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.document, flags);
            dest.writeByte(this.backgroundPub ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.mallGoodsInfo, flags);
            dest.writeInt(this.publishWhat);
            dest.writeInt(this.type);
            dest.writeInt(this.growingIoType);
            dest.writeString(this.evaluation_id);
            dest.writeString(this.data);
            dest.writeByte(this.showPublish ? (byte) 1 : (byte) 0);
            dest.writeString(this.task_id);
            dest.writeString(this.group_id);
            dest.writeString(this.taskListId);
            dest.writeString(this.diary_id);
            dest.writeByte(this.enChangeTask ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.groupInfo, flags);
            dest.writeParcelable(this.taskItem, flags);
        }

        /**
         * The same launch arguments in the form the screen reads (the top-level EntryParams of this
         * package), field by field; the type values are the same entry types. billList,
         * uploadForArticle, growingIoType, data, showPublish, task_id, group_id and infoType have no
         * place there and stay behind.
         */
        public com.lorroro.m.ui.publish.note.EntryParams toEntryParams() {
            com.lorroro.m.ui.publish.note.EntryParams params = new com.lorroro.m.ui.publish.note.EntryParams();
            // Copies photoInfo only when it is set, so a null photoInfo, which can come out of a
            // parcel, leaves the target's own value in place.
            if (photoInfo != null) {
                params.photoInfo = photoInfo;
            }
            params.entryType = type;
            params.what = publishWhat;
            params.secondEdit = secondEdit;
            params.document = document;
            params.backgroundPublish = backgroundPub;
            params.goodsInfo = mallGoodsInfo;
            params.evaluationId = evaluation_id;
            params.taskListId = taskListId;
            params.diaryId = diary_id;
            params.enChangeTask = enChangeTask;
            params.taskGroup = groupInfo;
            params.taskItem = taskItem;
            return params;
        }

        /**
         * Starts with an empty PhotoInfo, so photoInfo is non-null unless reading a parcel later
         * makes it null.
         */
        public EntryParams() {
            this.photoInfo = new PhotoInfo();
        }

        /**
         * Reads in exactly writeToParcel's order, and any non-zero byte counts as true. Each
         * nested Parcelable is read with its own class's loader so its type can be resolved.
         */
        protected EntryParams(Parcel in) {
            this.infoType = in.readInt();
            this.photoInfo = in.readParcelable(PhotoInfo.class.getClassLoader());
            this.billList = in.createTypedArrayList(DecorationTaskBill.CREATOR);
            this.secondEdit = in.readByte() != 0;
            this.uploadForArticle = in.readByte() != 0;
            this.document = in.readParcelable(Document.class.getClassLoader());
            this.backgroundPub = in.readByte() != 0;
            this.mallGoodsInfo = in.readParcelable(MallGoodsInfo.class.getClassLoader());
            this.publishWhat = in.readInt();
            this.type = in.readInt();
            this.growingIoType = in.readInt();
            this.evaluation_id = in.readString();
            this.data = in.readString();
            this.showPublish = in.readByte() != 0;
            this.task_id = in.readString();
            this.group_id = in.readString();
            this.taskListId = in.readString();
            this.diary_id = in.readString();
            this.enChangeTask = in.readByte() != 0;
            this.groupInfo = in.readParcelable(DecorationTaskGroupName.class.getClassLoader());
            this.taskItem = in.readParcelable(DecorationTaskItem.class.getClassLoader());
        }
    }

    /**
     * ChooseDateFragment calls this back. The chosen date goes to the hosted fragment found by its
     * tag, and nothing happens when that fragment is absent.
     */
    @Override
    public void chooseDate(String date) {
        PublishNoteFragment fragment =
                (PublishNoteFragment) getSupportFragmentManager().findFragmentByTag(PublishNoteFragment.class.getSimpleName());
        if (fragment != null) {
            // An empty or null date is ignored, so an empty value never reaches setDate.
            if (!TextUtils.isEmpty(date)) {
                new HZUserInfo().birthday = date;
                fragment.setDate(date);
            }
        }
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        return super.dispatchKeyEvent(event);
    }

    /**
     * Lets the base class see the result first, then hands requestCode, resultCode and data
     * unchanged to the fragment.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        PublishNoteFragment fragment = (PublishNoteFragment) getSupportFragmentManager().findFragmentByTag(PublishNoteFragment.class.getSimpleName());
        if (fragment != null) {
            fragment.handleActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Does not call super, so back never finishes the activity on its own here. The fragment's
     * onBackPressed decides, and a press with no fragment under the tag is ignored.
     */
    @Override
    public void onBackPressed() {
        PublishNoteFragment fragment = (PublishNoteFragment) getSupportFragmentManager().findFragmentByTag(PublishNoteFragment.class.getSimpleName());
        if (fragment != null) {
            fragment.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_note);

        // Adds the fragment only on a fresh start, because after recreation the fragment manager
        // restores it under the same tag. Adding it again would place a second copy in fl_content.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content,
                    PublishNoteFragment.newInstance(entryParams),
                    PublishNoteFragment.class.getSimpleName()).commit();
        }

        // Inside this class a plain EntryParams names the nested class, so TYPE_VIDEO is -2 and
        // TYPE_PHOTO is -1, and each is compared with the package-level object's publishType.
        if (entryParams != null) {
            // The video check runs first. For example, what 0 with publishType TYPE_VIDEO records
            // the video event. Other what values with a non-media publishType record nothing.
            if (entryParams.what == 2 || entryParams.what == 3 ||
                    entryParams.publishType == EntryParams.TYPE_VIDEO) {
                EventTracker.INSTANCE.trackPage(this, "videoPublisherText", null, pre_page);
            } else if (entryParams.what == 1 || entryParams.what == 0 ||
                    entryParams.publishType == EntryParams.TYPE_PHOTO) {
                EventTracker.INSTANCE.trackPage(this, "picPublisherText", null, pre_page);
            }
        }
    }
}
