/*
 * Pairs an int code with a videoId string and passes them through a Parcel, writing code first and
 * videoId second.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadVideoStatus implements Parcelable {

    public int code;

    public String videoId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.videoId);
    }

    public UploadVideoStatus() {

    }

    /**
     * Reads code and then videoId, matching writeToParcel. The public no-arg constructor above
     * serves code that builds an instance directly.
     */
    protected UploadVideoStatus(Parcel in) {
        this.code = in.readInt();
        this.videoId = in.readString();
    }

    public static final Parcelable.Creator<UploadVideoStatus> CREATOR = new Parcelable.Creator<UploadVideoStatus>() {
        @Override
        public UploadVideoStatus createFromParcel(Parcel source) {
            return new UploadVideoStatus(source);
        }

        @Override
        public UploadVideoStatus[] newArray(int size) {
            return new UploadVideoStatus[size];
        }
    };
}
