/*
 * Carries the fields of one error report (message, user, channel, time and an int type) and can
 * cross Android components as a Parcel. The full constructor fills all five at once, while the
 * empty one leaves the strings null and type at zero.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 上传错误日志需要的参数
 */
public class ErrorUploadParams implements Parcelable {

    public String msg; //错误信息
    public String uid; //用户id
    public String channel; //渠道
    public String time; //上传时间
    /**
     * The initializer runs before the full constructor's body, which then overwrites it with the
     * passed value.
     */
    public int type=0;

    /**
     * The argument order puts type first, unlike the parcel, which writes it last.
     */
    public ErrorUploadParams(int type, String msg, String uid, String channel, String time) {
        this.type = type;
        this.msg = msg;
        this.uid = uid;
        this.channel = channel;
        this.time = time;
    }

    public ErrorUploadParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these fields back in this same order. Keep both in
        // step when adding a field.
        dest.writeString(this.msg);
        dest.writeString(this.uid);
        dest.writeString(this.channel);
        dest.writeString(this.time);
        dest.writeInt(this.type);
    }

    /**
     * Reads four strings and then the int, mirroring writeToParcel; any other order would put
     * values into the wrong fields.
     */
    protected ErrorUploadParams(Parcel in) {
        this.msg = in.readString();
        this.uid = in.readString();
        this.channel = in.readString();
        this.time = in.readString();
        this.type = in.readInt();
    }

    public static final Creator<ErrorUploadParams> CREATOR = new Creator<ErrorUploadParams>() {
        @Override
        public ErrorUploadParams createFromParcel(Parcel source) {
            return new ErrorUploadParams(source);
        }

        @Override
        public ErrorUploadParams[] newArray(int size) {
            return new ErrorUploadParams[size];
        }
    };
}
