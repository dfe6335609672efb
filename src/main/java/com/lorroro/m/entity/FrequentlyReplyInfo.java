/*
 * A reply template made of a title, content and id that can be passed between Android components
 * as a Parcelable.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FrequentlyReplyInfo implements Parcelable {

    public String title;
    public String content;
    public String id;

    public FrequentlyReplyInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes title, content, id in this order, and the Parcel constructor reads them back in
        // the same order, so both sides must change together.
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.id);
    }

    protected FrequentlyReplyInfo(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.id = in.readString();
    }

    public static final Creator<FrequentlyReplyInfo> CREATOR = new Creator<FrequentlyReplyInfo>() {
        @Override
        public FrequentlyReplyInfo createFromParcel(Parcel source) {
            return new FrequentlyReplyInfo(source);
        }

        @Override
        public FrequentlyReplyInfo[] newArray(int size) {
            return new FrequentlyReplyInfo[size];
        }
    };
}
