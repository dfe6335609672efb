/*
 * Mutable error-report payload that can be sent as a request body or passed between Android
 * components as a Parcelable.
 */
package com.lorroro.analysis.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ErrorUploadParams implements Parcelable {
    /**
     * Defaults to 0 only for the no-argument constructor; the other two constructors overwrite it.
     */
    public int type = 0;
    public String msg;
    public String uid;
    public String channel;
    public String time;

    public ErrorUploadParams(int type, String msg, String uid, String channel, String time) {
        this.type = type;
        this.msg = msg;
        this.uid = uid;
        this.channel = channel;
        this.time = time;
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes type, msg, uid, channel, time in that order. The Parcel constructor must read in exactly
     * this order, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.msg);
        dest.writeString(this.uid);
        dest.writeString(this.channel);
        dest.writeString(this.time);
    }

    /**
     * Leaves every String null and type at 0; callers can assign the public fields afterwards.
     */
    public ErrorUploadParams() {
    }

    protected ErrorUploadParams(Parcel in) {
        this.type = in.readInt();
        this.msg = in.readString();
        this.uid = in.readString();
        this.channel = in.readString();
        this.time = in.readString();
    }

    /**
     * Android finds this field by the exact name CREATOR to rebuild instances; createFromParcel
     * delegates to the Parcel constructor.
     */
    public static final Parcelable.Creator<ErrorUploadParams> CREATOR = new Parcelable.Creator<ErrorUploadParams>() {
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
