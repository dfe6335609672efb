/*
 * Saved reply with a title, content and id plus an int op, passed as a Parcel in title, content,
 * id, op order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FrequentlyReplyInfo implements Parcelable {

    public String title;
    public String content;
    public String id;
    /**
     * Defaults to 1 for objects built with the no-argument constructor; the Parcel constructor
     * overwrites it with the written value.
     */
    public int op = 1;

    public FrequentlyReplyInfo() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.id);
        dest.writeInt(this.op);
    }

    /**
     * Must read in the same order writeToParcel writes; reading op before the strings would shift
     * every value.
     */
    protected FrequentlyReplyInfo(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.id = in.readString();
        this.op = in.readInt();
    }

    public static final Parcelable.Creator<FrequentlyReplyInfo> CREATOR = new Parcelable.Creator<FrequentlyReplyInfo>() {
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
