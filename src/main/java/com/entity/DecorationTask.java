/*
 * Represents one task within a category, with ids, category data, a type, a status, text fields
 * and a list of images. It can be written to and rebuilt from an Android Parcel, and it can be
 * shallow-copied with clone. The constructor that reads a Parcel must consume values in exactly
 * the order writeToParcel produces them.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DecorationTask implements Parcelable,Cloneable{
    /**
     * The type constants are 1 and 2, and the status constants are 1 to 3. Nothing in this class
     * checks that type or task_status holds one of them.
     */
    public static final int TYPE_SYSTEM=1;
    public static final int TYPE_CUSTOM=2;
    public static final int STATUS_UNCOMPLETE=1;
    public static final int STATUS_COMPLETE=2;
    public static final int STATUS_COMPLETING=3;
    public int task_id;
    public int default_task_id;
    public int category_id;
    public String category_name;
    public int type;
    public String name="";
    public String task_title;
    public String buy_link="";
    public int task_status;
    public String remark="";
    /**
     * This starts as an empty list for new objects. Unparceling replaces it with whatever the
     * Parcel held, which is null if null was written.
     */
    public ArrayList<PicEntity> images=new ArrayList<>();

    public DecorationTask() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each write here has a matching read at the same position in the Parcel constructor. Adding a
     * field means adding it in both places at the same point.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.task_id);
        dest.writeInt(this.default_task_id);
        dest.writeInt(this.category_id);
        dest.writeString(this.category_name);
        dest.writeInt(this.type);
        dest.writeString(this.name);
        dest.writeString(this.task_title);
        dest.writeString(this.buy_link);
        dest.writeInt(this.task_status);
        dest.writeString(this.remark);
        // writeTypedList writes each PicEntity through its own writeToParcel. It is restored below
        // through PicEntity.CREATOR.
        dest.writeTypedList(this.images);
    }

    /**
     * Object.clone copies the fields one by one. The clone therefore shares the same images list
     * with the original, and adding to one list changes both.
     */
    @Override
    public DecorationTask clone() throws CloneNotSupportedException {
        return (DecorationTask) super.clone();
    }

    protected DecorationTask(Parcel in) {
        this.task_id = in.readInt();
        this.default_task_id = in.readInt();
        this.category_id = in.readInt();
        this.category_name = in.readString();
        this.type = in.readInt();
        this.name = in.readString();
        this.task_title = in.readString();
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
}
