/*
 * Holds a text string with a list of style spans and start and end ints, and parcels the text,
 * then the list, then start and end.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class BlankTextEntity implements Parcelable {

    @Expose
    public String text;
    @Expose
    public List<BlankStyleEntity> style;

    public int start = 0;
    public int end = 0;

    protected BlankTextEntity(Parcel in) {
        text = in.readString();
        // readList fills an existing list, so one has to be created first; the class loader lets
        // each BlankStyleEntity element that writeList wrote be rebuilt.
        style = new ArrayList<>();
        in.readList(style, BlankStyleEntity.class.getClassLoader());
        start = in.readInt();
        end = in.readInt();
    }

    public BlankTextEntity(String text) {
        this.text = text;
        // Here style starts as an empty LinkedList, while the Parcel constructor builds an
        // ArrayList, so code should rely only on the List interface.
        this.style = new LinkedList<>();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(text);
        dest.writeList(style);
        dest.writeInt(start);
        dest.writeInt(end);
    }

    public static final Creator<BlankTextEntity> CREATOR = new Creator<BlankTextEntity>() {
        @Override
        public BlankTextEntity createFromParcel(Parcel in) {
            return new BlankTextEntity(in);
        }

        @Override
        public BlankTextEntity[] newArray(int size) {
            return new BlankTextEntity[size];
        }
    };
}
