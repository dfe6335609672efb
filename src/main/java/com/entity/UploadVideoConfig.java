/*
 * Carries six strings through a Parcel: uploadAddress, videoId, uploadAuth, requestId, path and
 * coverId. writeToParcel and the Parcel constructor use that same declaration order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadVideoConfig implements Parcelable {

    public String uploadAddress;
    public String videoId;
    public String uploadAuth;
    public String requestId;

    public String path;
    public String coverId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uploadAddress);
        dest.writeString(this.videoId);
        dest.writeString(this.uploadAuth);
        dest.writeString(this.requestId);
        dest.writeString(this.path);
        dest.writeString(this.coverId);
    }

    /**
     * The class declares no other constructor. It reads the six strings in the order writeToParcel
     * wrote them. Since all six are strings, swapping two reads would not fail; it would silently
     * exchange their values.
     */
    protected UploadVideoConfig(Parcel in) {
        this.uploadAddress = in.readString();
        this.videoId = in.readString();
        this.uploadAuth = in.readString();
        this.requestId = in.readString();
        this.path = in.readString();
        this.coverId = in.readString();
    }

    public static final Creator<UploadVideoConfig> CREATOR = new Creator<UploadVideoConfig>() {
        @Override
        public UploadVideoConfig createFromParcel(Parcel source) {
            return new UploadVideoConfig(source);
        }

        @Override
        public UploadVideoConfig[] newArray(int size) {
            return new UploadVideoConfig[size];
        }
    };
}
