/*
 * Groups DecorationTask entries under a category id and name, with an expand flag, and parcels
 * them. The flag travels as one byte, 1 for true and 0 for false. tasks is written as a typed list
 * and restored through DecorationTask.CREATOR.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * tasks starts as an empty list and expand starts as true.
 */
public class DecorationTaskCategory implements Parcelable {
    public int id;
    public String name;
    public boolean expand = true;
    public List<DecorationTask> tasks;

    public DecorationTaskCategory(){
        tasks = new ArrayList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeByte(this.expand ? (byte) 1 : (byte) 0);
        dest.writeTypedList(this.tasks);
    }

    /**
     * This constructor does not run the no-arg one, so tasks here is whatever was read: null if a
     * null list was written. The expand default is likewise overwritten by the stored byte.
     */
    protected DecorationTaskCategory(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.expand = in.readByte() != 0;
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
