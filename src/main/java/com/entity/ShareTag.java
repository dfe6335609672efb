/*
 * A tag entry whose id, title and bounds are all kept as strings, parceled one field at a time.
 * The Parcel constructor reads the five strings in exactly the order writeToParcel writes them, so
 * a change to either side needs the same change on the other.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareTag implements Parcelable {
    public String id;
    public String title;
    /**
     * max and min are strings, so any numeric comparison needs parsing first.
     */
    public String max;
    public String min;
    public String num;

    public ShareTag() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.max);
        dest.writeString(this.min);
        dest.writeString(this.num);
    }

    protected ShareTag(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.max = in.readString();
        this.min = in.readString();
        this.num = in.readString();
    }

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
