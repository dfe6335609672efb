/*
 * Holds three stream URLs, one push and two pull, and moves them through a Parcel in declaration
 * order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveLinkMicInfo implements Parcelable {
    /**
     * New instances start with empty strings instead of null; an instance read from a Parcel takes
     * whatever was written, including null if null was written.
     */
    public String push_url = "";
    public String acc_pull_url = "";
    public String anchor_acc_pull_url = "";

    public LiveLinkMicInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.push_url);
        dest.writeString(this.acc_pull_url);
        dest.writeString(this.anchor_acc_pull_url);
    }

    /**
     * Replaces the empty-string defaults from the field initializers, which run before this body.
     */
    protected LiveLinkMicInfo(Parcel in) {
        this.push_url = in.readString();
        this.acc_pull_url = in.readString();
        this.anchor_acc_pull_url = in.readString();
    }

    public static final Parcelable.Creator<LiveLinkMicInfo> CREATOR = new Parcelable.Creator<LiveLinkMicInfo>() {
        @Override
        public LiveLinkMicInfo createFromParcel(Parcel source) {
            return new LiveLinkMicInfo(source);
        }

        @Override
        public LiveLinkMicInfo[] newArray(int size) {
            return new LiveLinkMicInfo[size];
        }
    };
}
