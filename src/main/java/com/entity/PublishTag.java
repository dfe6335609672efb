/*
 * Marks a tag inside post content by its text and the offset where it begins, parcelled as an int
 * and then a string.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PublishTag implements Parcelable {
    public int start = 0; //tag在内容中的起始位置

    public String tag;  //内容

    /**
     * This Parcel constructor is the only one, so unrelated code outside the package obtains
     * instances through CREATOR.
     */
    protected PublishTag(Parcel in) {
        start = in.readInt();
        tag = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(start);
        dest.writeString(tag);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PublishTag> CREATOR = new Creator<PublishTag>() {
        @Override
        public PublishTag createFromParcel(Parcel in) {
            return new PublishTag(in);
        }

        @Override
        public PublishTag[] newArray(int size) {
            return new PublishTag[size];
        }
    };
}
