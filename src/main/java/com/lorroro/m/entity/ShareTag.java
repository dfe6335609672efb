/*
 * Holds a tag's title, num, id, min and max as strings and carries them through Android parcels.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareTag implements Parcelable {
    public String title;
    public String num;
    public String id;
    public String min;
    public String max;

    public ShareTag() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes five strings in declaration order. The Parcel constructor reads them back in the same
     * order, so a new field must go at the same spot in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.num);
        dest.writeString(this.id);
        dest.writeString(this.min);
        dest.writeString(this.max);
    }

    protected ShareTag(Parcel in) {
        this.title = in.readString();
        this.num = in.readString();
        this.id = in.readString();
        this.min = in.readString();
        this.max = in.readString();
    }

    /**
     * The platform uses CREATOR to rebuild a tag from a parcel or to allocate an array of tags.
     */
    public static final Creator<ShareTag> CREATOR = new Creator<ShareTag>() {
        @Override
        public ShareTag createFromParcel(Parcel source) {
            return new ShareTag(source);
        }

        @Override
        public ShareTag[] newArray(int size) {
            return new ShareTag[size];
        }
    };
}
