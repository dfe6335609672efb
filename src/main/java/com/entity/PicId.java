/*
 * Wraps a single picture id string for Parcel transfer; with no no-arg constructor, Java callers
 * must supply pic_id through the public constructor.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PicId implements Parcelable {
    public static final Parcelable.Creator<PicId> CREATOR = new Parcelable.Creator<PicId>() {
        @Override
        public PicId createFromParcel(Parcel source) {
            return new PicId(source);
        }

        @Override
        public PicId[] newArray(int size) {
            return new PicId[size];
        }
    };
    public String pic_id;

    @Override
    public int describeContents() {
        return 0;
    }

    public PicId(String pic_id) {
        this.pic_id = pic_id;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pic_id);
    }

    /**
     * Reads back the one string writeToParcel wrote, which may be null.
     */
    protected PicId(Parcel in) {
        this.pic_id = in.readString();
    }
}
