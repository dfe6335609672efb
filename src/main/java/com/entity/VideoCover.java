/*
 * Describes a video cover by its id, local file path and remote file URL. All three pass through
 * Android Parcels in the fixed order id, filePath, fileUrl.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoCover implements Parcelable{
    public String id;
    public String filePath;
    public String fileUrl;

    public VideoCover() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All three values are strings, so reordering these writes without also reordering the
        // constructor's reads would silently exchange the path and URL instead of failing.
        dest.writeString(this.id);
        dest.writeString(this.filePath);
        dest.writeString(this.fileUrl);
    }
    protected VideoCover(Parcel in) {
        this.id = in.readString();
        this.filePath = in.readString();
        this.fileUrl = in.readString();
    }
    public static final Creator<VideoCover> CREATOR = new Creator<VideoCover>() {
        @Override
        public VideoCover createFromParcel(Parcel source) {
            return new VideoCover(source);
        }

        @Override
        public VideoCover[] newArray(int size) {
            return new VideoCover[size];
        }
    };
}
