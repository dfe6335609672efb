/*
 * Bundles a list of PhotoTag objects with one text string for Parcel transfer. The list is written
 * as a typed list and rebuilt through PhotoTag.CREATOR, then the string follows, in the same order
 * on both sides.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class PhotoTagEntity implements Parcelable {

    public List<PhotoTag> tags;
    public String tagText;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.tags);
        dest.writeString(this.tagText);
    }

    public PhotoTagEntity() {
    }

    /**
     * A tags list written as null comes back null, since createTypedArrayList returns null for a
     * null-marked list.
     */
    protected PhotoTagEntity(Parcel in) {
        this.tags = in.createTypedArrayList(PhotoTag.CREATOR);
        this.tagText = in.readString();
    }

    public static final Parcelable.Creator<PhotoTagEntity> CREATOR = new Parcelable.Creator<PhotoTagEntity>() {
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
