/*
 * Pairs a picture id with its list of PhotoTag entries for Parcel transfer, writing the id first
 * and then the tags as a typed list rebuilt through PhotoTag.CREATOR.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class PicTagEntity implements Parcelable {
    public static final Parcelable.Creator<PicTagEntity> CREATOR = new Parcelable.Creator<PicTagEntity>() {
        @Override
        public PicTagEntity createFromParcel(Parcel source) {
            return new PicTagEntity(source);
        }

        @Override
        public PicTagEntity[] newArray(int size) {
            return new PicTagEntity[size];
        }
    };
    /**
     * img_tags has no initializer, so it is null after the no-arg constructor until assigned.
     */
    public ArrayList<PhotoTag> img_tags;
    public String pic_id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pic_id);
        dest.writeTypedList(this.img_tags);
    }

    public PicTagEntity() {
    }

    protected PicTagEntity(Parcel in) {
        this.pic_id = in.readString();
        this.img_tags = in.createTypedArrayList(PhotoTag.CREATOR);
    }
}
