/*
 * Wraps an int code, a msg string and one nested UploadImgInfo, and carries them through an
 * Android Parcel. writeToParcel and the Parcel constructor must keep the same field order: code,
 * msg, data.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UploadData implements Parcelable {
    public String msg;

    public UploadImgInfo data;

    public int code;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.code);
        dest.writeString(this.msg);
        dest.writeParcelable(this.data, flags);
    }

    /**
     * This is the only constructor the class declares. It reads fields in the write order and
     * passes UploadImgInfo's class loader so the nested object can be rebuilt.
     */
    protected UploadData(Parcel in) {
        this.code = in.readInt();
        this.msg = in.readString();
        this.data = in.readParcelable(UploadImgInfo.class.getClassLoader());
    }

    public static final Creator<UploadData> CREATOR = new Creator<UploadData>() {
        @Override
        public UploadData createFromParcel(Parcel source) {
            return new UploadData(source);
        }

        @Override
        public UploadData[] newArray(int size) {
            return new UploadData[size];
        }
    };
}
