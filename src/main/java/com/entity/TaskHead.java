/*
 * Holds a task list id, a title and two int flags as a Parcelable; the two strings are written
 * first, then selected and is_owner, and they are read back in that order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TaskHead implements Parcelable {

    public String task_list_id;
    public String title;
    /**
     * Defaults to 0; is_owner has no initializer and also starts at 0, but both are overwritten
     * when the object is built from a parcel.
     */
    public int selected = 0;
    public int is_owner;

    public TaskHead() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.task_list_id);
        dest.writeString(this.title);
        dest.writeInt(this.selected);
        dest.writeInt(this.is_owner);
    }

    protected TaskHead(Parcel in) {
        this.task_list_id = in.readString();
        this.title = in.readString();
        this.selected = in.readInt();
        this.is_owner = in.readInt();
    }

    public static final Parcelable.Creator<TaskHead> CREATOR = new Parcelable.Creator<TaskHead>() {
        @Override
        public TaskHead createFromParcel(Parcel source) {
            return new TaskHead(source);
        }

        @Override
        public TaskHead[] newArray(int size) {
            return new TaskHead[size];
        }
    };
}
