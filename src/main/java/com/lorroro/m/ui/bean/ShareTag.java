/*
 * Holds five strings and makes them Parcelable. writeToParcel and the Parcel constructor, used by
 * CREATOR, move them in declaration order.
 */
package com.lorroro.m.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareTag implements Parcelable {
    public String id;
    public String num;
    public String title;
    public String min;
    public String max;

    /**
     * Leaves every field null.
     */
    public ShareTag() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.num);
        dest.writeString(this.title);
        dest.writeString(this.min);
        dest.writeString(this.max);
    }

    /**
     * All five fields are strings, so a read-order mistake here raises no error. It silently swaps
     * values, for example putting max into min.
     */
    protected ShareTag(Parcel in) {
        this.id = in.readString();
        this.num = in.readString();
        this.title = in.readString();
        this.min = in.readString();
        this.max = in.readString();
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
