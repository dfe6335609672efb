/*
 * Parcelable record of a task inside a group: an int group_id plus group_name, task_id and
 * task_title strings.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DecorateTaskInfo implements Parcelable {
    public int group_id;
    public String group_name;
    public String task_id;
    public String task_title;

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes group_id, group_name, task_id, task_title. The Parcel constructor reads the same
     * order, so a new field must be added at the same spot in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.group_id);
        dest.writeString(this.group_name);
        dest.writeString(this.task_id);
        dest.writeString(this.task_title);
    }

    public DecorateTaskInfo() {
    }

    protected DecorateTaskInfo(Parcel in) {
        this.group_id = in.readInt();
        this.group_name = in.readString();
        this.task_id = in.readString();
        this.task_title = in.readString();
    }

    /**
     * CREATOR rebuilds instances through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<DecorateTaskInfo> CREATOR = new Parcelable.Creator<DecorateTaskInfo>() {
        @Override
        public DecorateTaskInfo createFromParcel(Parcel source) {
            return new DecorateTaskInfo(source);
        }

        @Override
        public DecorateTaskInfo[] newArray(int size) {
            return new DecorateTaskInfo[size];
        }
    };
}
