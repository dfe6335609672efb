/*
 * Carries a video button's text and URL through Android Parcels. writeToParcel and the Parcel
 * constructor handle btn_text first and btn_url second, and CREATOR builds each copy through that
 * constructor.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoBtnInfo implements Parcelable{
    public String btn_text;
    public String btn_url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order must match the reads in the Parcel constructor. Both values are strings, so
        // swapping them would not fail; the two values would just be exchanged.
        dest.writeString(this.btn_text);
        dest.writeString(this.btn_url);
    }

    public VideoBtnInfo() {
    }

    protected VideoBtnInfo(Parcel in) {
        this.btn_text = in.readString();
        this.btn_url = in.readString();
    }

    public static final Creator<VideoBtnInfo> CREATOR = new Creator<VideoBtnInfo>() {
        @Override
        public VideoBtnInfo createFromParcel(Parcel source) {
            return new VideoBtnInfo(source);
        }

        @Override
        public VideoBtnInfo[] newArray(int size) {
            return new VideoBtnInfo[size];
        }
    };
}
