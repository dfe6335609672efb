/*
 * Carries a video publish job (a photo info, one local video and an optional document) as a
 * Parcelable so it can pass between Android components. The three fields are written and read in
 * the same order (photo info, video, document) because a Parcel is read by position.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.entity.PhotoInfo;
import com.lorroro.m.sqLite.entity.Document;
import com.lorroro.multimedia2.entity.LocalMedia;

public class BackgroundPublishVideoInfo implements Parcelable {
    public PhotoInfo photoInfo;
    public LocalMedia video;
    public Document document;

    /**
     * Leaves document null. It is still written and read back as a null Parcelable.
     */
    public BackgroundPublishVideoInfo(PhotoInfo photoInfo, LocalMedia video) {
        this.photoInfo = photoInfo;
        this.video = video;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.photoInfo, flags);
        dest.writeParcelable(this.video, flags);
        dest.writeParcelable(this.document, flags);
    }

    public BackgroundPublishVideoInfo(PhotoInfo photoInfo, LocalMedia video, Document document) {
        this.photoInfo = photoInfo;
        this.video = video;
        this.document = document;
    }

    /**
     * Each field is read with its own class's loader so the concrete Parcelable class can be found
     * when unparcelling.
     */
    protected BackgroundPublishVideoInfo(Parcel in) {
        this.photoInfo = (PhotoInfo) in.readParcelable(PhotoInfo.class.getClassLoader());
        this.video = (LocalMedia) in.readParcelable(LocalMedia.class.getClassLoader());
        this.document = (Document) in.readParcelable(Document.class.getClassLoader());
    }

    public static final Creator<BackgroundPublishVideoInfo> CREATOR = new Creator<BackgroundPublishVideoInfo>() {
        public BackgroundPublishVideoInfo createFromParcel(Parcel source) {
            return new BackgroundPublishVideoInfo(source);
        }

        public BackgroundPublishVideoInfo[] newArray(int size) {
            return new BackgroundPublishVideoInfo[size];
        }
    };
}
