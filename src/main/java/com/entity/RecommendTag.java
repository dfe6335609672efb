/*
 * Pairs a tag string with an image string and parcels them in that order, tag first.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class RecommendTag implements Parcelable {
    public String tag;
    public String img;

    public RecommendTag() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.tag);
        dest.writeString(this.img);
    }

    /**
     * Reading img before tag would swap the two values silently, since both are plain strings.
     */
    protected RecommendTag(Parcel in) {
        this.tag = in.readString();
        this.img = in.readString();
    }

    /**
     * Zero means the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecommendTag> CREATOR = new Creator<RecommendTag>() {
        @Override
        public RecommendTag createFromParcel(Parcel source) {
            return new RecommendTag(source);
        }

        @Override
        public RecommendTag[] newArray(int size) {
            return new RecommendTag[size];
        }
    };
}
