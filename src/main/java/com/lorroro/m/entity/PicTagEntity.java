/*
 * Binds a picture id to its list of PhotoTag objects so that both can pass through a Parcel, the
 * id first and then the tag list.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PicTagEntity implements Parcelable{
    public String pic_id;
    /**
     * No initializer, so img_tags is null until set; writeTypedList and createTypedArrayList carry
     * a null list through as null.
     */
    public ArrayList<PhotoTag> img_tags;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(pic_id);
        dest.writeTypedList(img_tags);
    }

    public PicTagEntity() {
    }

    protected PicTagEntity(Parcel in) {
        pic_id = in.readString();
        img_tags = in.createTypedArrayList(PhotoTag.CREATOR);
    }

    public static final Creator<PicTagEntity> CREATOR = new Creator<PicTagEntity>() {
        @Override
        public PicTagEntity createFromParcel(Parcel source) {
            return new PicTagEntity(source);
        }

        @Override
        public PicTagEntity[] newArray(int size) {
            return new PicTagEntity[size];
        }
    };
}
