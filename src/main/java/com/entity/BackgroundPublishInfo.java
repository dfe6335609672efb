/*
 * Carries a photo record and a list of picture entries between Android components by flattening
 * both into a Parcel. writeToParcel writes the photo and then the typed list, and the Parcel
 * constructor must read them back in that same order because a Parcel is read sequentially.
 * CREATOR is what the platform calls to rebuild an instance.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BackgroundPublishInfo implements Parcelable {
    public PhotoInfo photoInfo;
    /**
     * Starts as an empty list, so an instance made with the no-argument constructor parcels as an
     * empty list; the two-argument constructor replaces it with the caller's list reference as
     * given.
     */
    public ArrayList<PicEntity> uploadNotePicInfos = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.photoInfo, flags);
        dest.writeTypedList(this.uploadNotePicInfos);
    }

    public BackgroundPublishInfo() {
    }

    public BackgroundPublishInfo(PhotoInfo photoInfo, ArrayList<PicEntity> uploadNotePicInfos) {
        this.photoInfo = photoInfo;
        this.uploadNotePicInfos = uploadNotePicInfos;
    }

    protected BackgroundPublishInfo(Parcel in) {
        this.photoInfo = in.readParcelable(PhotoInfo.class.getClassLoader());
        // createTypedArrayList depends on PicEntity.CREATOR reading exactly what writeTypedList
        // wrote for each element.
        this.uploadNotePicInfos = in.createTypedArrayList(PicEntity.CREATOR);
    }

    public static final Parcelable.Creator<BackgroundPublishInfo> CREATOR = new Parcelable.Creator<BackgroundPublishInfo>() {
        @Override
        public BackgroundPublishInfo createFromParcel(Parcel source) {
            return new BackgroundPublishInfo(source);
        }

        @Override
        public BackgroundPublishInfo[] newArray(int size) {
            return new BackgroundPublishInfo[size];
        }
    };
}
