/*
 * A named, expandable category that owns a list of DecorationTask entries, and can be carried
 * through an Android Parcel with its tasks nested inside. writeToParcel and the Parcel constructor
 * handle id, expand, name and tasks in the same order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class DecorationTaskCategory implements Parcelable {

    public int id;
    /**
     * New categories start expanded. The flag travels as one byte, where 1 means true and any
     * nonzero byte reads back as true.
     */
    public boolean expand=true;
    public String name;
    public List<DecorationTask> tasks=new ArrayList<>();

    public DecorationTaskCategory() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeByte(this.expand ? (byte) 1 : (byte) 0);
        dest.writeString(this.name);
        dest.writeTypedList(this.tasks);
    }

    protected DecorationTaskCategory(Parcel in) {
        this.id = in.readInt();
        this.expand = in.readByte() != 0;
        this.name = in.readString();
        // Each task is rebuilt through DecorationTask.CREATOR, so its own field order and images
        // list come back as well.
        this.tasks = in.createTypedArrayList(DecorationTask.CREATOR);
    }

    public static final Creator<DecorationTaskCategory> CREATOR = new Creator<DecorationTaskCategory>() {
        @Override
        public DecorationTaskCategory createFromParcel(Parcel source) {
            return new DecorationTaskCategory(source);
        }

        @Override
        public DecorationTaskCategory[] newArray(int size) {
            return new DecorationTaskCategory[size];
        }
    };
}
