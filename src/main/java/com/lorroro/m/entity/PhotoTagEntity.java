/*
 * Pairs a list of PhotoTag objects with a text string and passes both through a Parcel, the list
 * first and then the text.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PhotoTagEntity implements Parcelable {
    /**
     * No initializer, so tags is null until set; a null list is written as null and comes back as
     * null.
     */
    public List<PhotoTag> tags;
    public String tagText;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(tags);
        dest.writeString(this.tagText);
    }

    public PhotoTagEntity() {
    }

    protected PhotoTagEntity(Parcel in) {
        this.tags = in.createTypedArrayList(PhotoTag.CREATOR);
        this.tagText = in.readString();
    }

    public static final Creator<PhotoTagEntity> CREATOR = new Creator<PhotoTagEntity>() {
        @Override
        public PhotoTagEntity createFromParcel(Parcel source) {
            return new PhotoTagEntity(source);
        }

        @Override
        public PhotoTagEntity[] newArray(int size) {
            return new PhotoTagEntity[size];
        }
    };
}
