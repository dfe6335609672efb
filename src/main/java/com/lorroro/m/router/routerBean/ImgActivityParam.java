/*
 * Packs an image URL, photo id, uid, watermark text and an int tag into a Parcelable so they can
 * be passed in an Intent or Bundle. The Parcel constructor reads the fields back in the same order
 * that writeToParcel writes them.
 */
package com.lorroro.m.router.routerBean;

import android.os.Parcel;
import android.os.Parcelable;

public class ImgActivityParam implements Parcelable {

    /**
     * 图片的url
     */
    public String mUrl = "";
    public String photo_id = "";
    public String uid = "";
    public String waterMark = "";
    public int tag = 1;

    public ImgActivityParam() {
    }

    protected ImgActivityParam(Parcel in) {
        mUrl = in.readString();
        photo_id = in.readString();
        uid = in.readString();
        waterMark = in.readString();
        tag = in.readInt();
    }

    /**
     * Android uses this CREATOR to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<ImgActivityParam> CREATOR = new Creator<ImgActivityParam>() {
        @Override
        public ImgActivityParam createFromParcel(Parcel in) {
            return new ImgActivityParam(in);
        }

        @Override
        public ImgActivityParam[] newArray(int size) {
            return new ImgActivityParam[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor. Swapping two strings on
        // only one side would put values into the wrong fields without any error.
        dest.writeString(mUrl);
        dest.writeString(photo_id);
        dest.writeString(uid);
        dest.writeString(waterMark);
        dest.writeInt(tag);
    }
}
