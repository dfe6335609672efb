/*
 * Wraps a single int, old_photo, as a Parcelable so it can be passed between Android components.
 * That one int is the only parcel content: writeToParcel writes it and the Parcel constructor
 * reads it back.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class OldPhoto implements Parcelable {
    public int old_photo;

    public OldPhoto() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.old_photo);
    }

    protected OldPhoto(Parcel in) {
        this.old_photo = in.readInt();
    }

    public static final Parcelable.Creator<OldPhoto> CREATOR = new Parcelable.Creator<OldPhoto>() {
        @Override
        public OldPhoto createFromParcel(Parcel source) {
            return new OldPhoto(source);
        }

        @Override
        public OldPhoto[] newArray(int size) {
            return new OldPhoto[size];
        }
    };
}
