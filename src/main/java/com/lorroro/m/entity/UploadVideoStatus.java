/*
 * Holds a video id and its upload status code, and passes both between components as a Parcelable.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 视频上传状态
 */

public class UploadVideoStatus implements Parcelable {

    public int code;        //视频上传状态, 1未处理, 2已接受, 3拒绝, 4推荐
    public String videoId;  //视频id

    public UploadVideoStatus() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // code is written before videoId, and the Parcel constructor reads them in that order.
        // Reversing only one side would read string data as the int.
        dest.writeInt(this.code);
        dest.writeString(this.videoId);
    }

    protected UploadVideoStatus(Parcel in) {
        this.code = in.readInt();
        this.videoId = in.readString();
    }

    /**
     * The platform finds this by name when it rebuilds the object from a Parcel.
     */
    public static final Creator<UploadVideoStatus> CREATOR = new Creator<UploadVideoStatus>() {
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
