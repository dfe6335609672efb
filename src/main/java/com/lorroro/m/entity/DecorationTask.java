/*
 * Describes one decoration task and can be parcelled or cloned. It holds ids, a category, a type,
 * a status, a remark and attached images. The Parcel constructor and writeToParcel share one field
 * order, ints and strings interleaved exactly as declared up to remark, then the image list. The
 * TYPE_ and STATUS_ constants each name the values 1 and 2.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DecorationTask implements Parcelable, Cloneable {

    public int task_id;
    public int default_task_id;
    public int category_id;
    public String category_name;
    public int type;
    /**
     * name, buy_link and remark start as empty strings, and images as an empty list, for a task
     * made with the no-arg constructor. The Parcel constructor replaces them with whatever was
     * read, which may be null.
     */
    public String name = "";
    public String buy_link = "";
    public static final int TYPE_SYSTEM = 1;
    public static final int TYPE_CUSTOM = 2;
    public static final int STATUS_UNCOMPLETE = 1;//未完成
    public static final int STATUS_COMPLETE = 2;//完成

    public int task_status;
    public String remark = "";
    public ArrayList<PicEntity> images = new ArrayList<>();
    public DecorationTask() {

    }

    protected DecorationTask(Parcel in) {
        this.task_id = in.readInt();
        this.default_task_id = in.readInt();
        this.category_id = in.readInt();
        this.category_name = in.readString();
        this.type = in.readInt();
        this.name = in.readString();
        this.buy_link = in.readString();
        this.task_status = in.readInt();
        this.remark = in.readString();
        this.images = in.createTypedArrayList(PicEntity.CREATOR);
    }

    public static final Creator<DecorationTask> CREATOR = new Creator<DecorationTask>() {
        @Override
        public DecorationTask createFromParcel(Parcel source) {
            return new DecorationTask(source);
        }

        @Override
        public DecorationTask[] newArray(int size) {
            return new DecorationTask[size];
        }
    };

    /**
     * super.clone() copies fields shallowly, so the copy shares the same images list and PicEntity
     * objects with the original. The covariant return type spares callers a cast.
     */
    @Override
    public DecorationTask clone() throws CloneNotSupportedException {
        return (DecorationTask) super.clone();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.task_id);
        dest.writeInt(this.default_task_id);
        dest.writeInt(this.category_id);
        dest.writeString(this.category_name);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.buy_link);
        dest.writeInt(this.task_status);
        dest.writeString(this.remark);
        // images goes last and is read back through PicEntity.CREATOR. A null list is written as
        // -1 and restored as null.
        dest.writeTypedList(this.images);
    }
}
