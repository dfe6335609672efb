/*
 * Carries a photo publish job (a photo info, the pictures to upload and an optional document) as a
 * Parcelable so Android can pass it between components. writeToParcel and the Parcel constructor
 * must keep the same field order (photo info, picture list, document) because a Parcel is read
 * back by position.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.entity.PhotoInfo;
import com.entity.PicEntity;
import com.lorroro.m.sqLite.entity.Document;

import java.util.ArrayList;

public class BackgroundPublishInfo implements Parcelable {
    public PhotoInfo photoInfo;
    /**
     * Starts empty for the no-arg constructor. The other constructors replace it with whatever
     * list is passed, including null.
     */
    public ArrayList<PicEntity> uploadNotePicInfos = new ArrayList<>();
    public Document document;

    public BackgroundPublishInfo() {
    }

    public BackgroundPublishInfo(PhotoInfo photoInfo, ArrayList<PicEntity> uploadNotePicInfos, Document document) {
        this.photoInfo = photoInfo;
        this.uploadNotePicInfos = uploadNotePicInfos;
        this.document = document;
    }

    /**
     * Leaves document null. writeParcelable accepts a null value, so this object can still be
     * parcelled and read back.
     */
    public BackgroundPublishInfo(PhotoInfo photoInfo, ArrayList<PicEntity> uploadNotePicInfos) {
        this.photoInfo = photoInfo;
        this.uploadNotePicInfos = uploadNotePicInfos;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.photoInfo, flags);
        dest.writeTypedList(this.uploadNotePicInfos);
        dest.writeParcelable(this.document, flags);
    }

    protected BackgroundPublishInfo(Parcel in) {
        this.photoInfo = (PhotoInfo) in.readParcelable(PhotoInfo.class.getClassLoader());
        // Rebuilds each entry through PicEntity.CREATOR, matching the writeTypedList call on the
        // write side.
        this.uploadNotePicInfos = in.createTypedArrayList(PicEntity.CREATOR);
        this.document = (Document) in.readParcelable(Document.class.getClassLoader());
    }

    public static final Creator<BackgroundPublishInfo> CREATOR = new Creator<BackgroundPublishInfo>() {
        public BackgroundPublishInfo createFromParcel(Parcel source) {
            return new BackgroundPublishInfo(source);
        }

        public BackgroundPublishInfo[] newArray(int size) {
            return new BackgroundPublishInfo[size];
        }
    };
}
