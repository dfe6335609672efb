/*
 * Describes one styled span of text by style_type, start and length, with an extra end field. All
 * four ints are parcelled in the order style_type, start, length, end.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class BlankStyleEntity implements Parcelable {
    @Expose
    public int style_type = 0;
    @Expose
    public int start;
    @Expose
    public int length;

    public int end;

    public BlankStyleEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.style_type);
        dest.writeInt(this.start);
        dest.writeInt(this.length);
        dest.writeInt(this.end);
    }

    protected BlankStyleEntity(Parcel in) {
        this.style_type = in.readInt();
        this.start = in.readInt();
        this.length = in.readInt();
        this.end = in.readInt();
    }

    public static final Creator<BlankStyleEntity> CREATOR = new Creator<BlankStyleEntity>() {
        @Override
        public BlankStyleEntity createFromParcel(Parcel source) {
            return new BlankStyleEntity(source);
        }

        @Override
        public BlankStyleEntity[] newArray(int size) {
            return new BlankStyleEntity[size];
        }
    };
}
