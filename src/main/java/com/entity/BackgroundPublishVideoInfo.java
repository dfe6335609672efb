/*
 * Bundles a photo record with a MediaData video so both can travel inside a Parcel, for example
 * through an Intent or Bundle. writeToParcel writes the photo and then the video, and the
 * protected constructor, which CREATOR calls when unparcelling, reads them in that same order.
 * Changing either side without the other misaligns the stream.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.multimedia.entity.MediaData;

public class BackgroundPublishVideoInfo implements Parcelable {
    public PhotoInfo photoInfo;
    public MediaData video;

    public BackgroundPublishVideoInfo(PhotoInfo photoInfo, MediaData video) {
        this.photoInfo = photoInfo;
        this.video = video;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.photoInfo, flags);
        dest.writeParcelable(this.video, flags);
    }

    protected BackgroundPublishVideoInfo(Parcel in) {
        this.photoInfo = in.readParcelable(PhotoInfo.class.getClassLoader());
        // Each nested Parcelable is read with its own class's loader so the framework can locate
        // that class and its CREATOR.
        this.video = in.readParcelable(MediaData.class.getClassLoader());
    }

    public static final Parcelable.Creator<BackgroundPublishVideoInfo> CREATOR = new Parcelable.Creator<BackgroundPublishVideoInfo>() {
        @Override
        public BackgroundPublishVideoInfo createFromParcel(Parcel source) {
            return new BackgroundPublishVideoInfo(source);
        }

        @Override
        public BackgroundPublishVideoInfo[] newArray(int size) {
            return new BackgroundPublishVideoInfo[size];
        }
    };
}
