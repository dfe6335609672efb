/*
 * A Parcelable that carries a play URL and a subtitle, written and read in the same order by
 * writeToParcel and the Parcel constructor that CREATOR calls.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class VideoExtensionInfo implements Parcelable {

    public String playUrl;
    public String subtitle;

    @Override
    public String toString() {
        // Returns only playUrl, so logging or string concatenation shows just the URL, or null
        // when it is unset.
        return playUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, playUrl then subtitle, must match the read order in the constructor, or
        // the two values swap.
        dest.writeString(this.playUrl);
        dest.writeString(this.subtitle);
    }

    public VideoExtensionInfo() {
    }

    protected VideoExtensionInfo(Parcel in) {
        this.playUrl = in.readString();
        this.subtitle = in.readString();
    }

    public static final Parcelable.Creator<VideoExtensionInfo> CREATOR = new Parcelable.Creator<VideoExtensionInfo>() {
        @Override
        public VideoExtensionInfo createFromParcel(Parcel source) {
            return new VideoExtensionInfo(source);
        }

        @Override
        public VideoExtensionInfo[] newArray(int size) {
            return new VideoExtensionInfo[size];
        }
    };
}
