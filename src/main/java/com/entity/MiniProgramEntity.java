/*
 * Carries an id, a path and a fallback string between Android components as a Parcelable. The
 * three are written and read in the order id, path, fallback.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MiniProgramEntity implements Parcelable {

    public MiniProgramEntity() {
    }

    public String id;
    public String path;
    public String fallback;//失败调用的地址

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.path);
        dest.writeString(this.fallback);
    }

    protected MiniProgramEntity(Parcel in) {
        // These reads must mirror writeToParcel exactly, and a string that was null when written
        // comes back as null.
        this.id = in.readString();
        this.path = in.readString();
        this.fallback = in.readString();
    }

    public static final Parcelable.Creator<MiniProgramEntity> CREATOR = new Parcelable.Creator<MiniProgramEntity>() {
        @Override
        public MiniProgramEntity createFromParcel(Parcel source) {
            return new MiniProgramEntity(source);
        }

        @Override
        public MiniProgramEntity[] newArray(int size) {
            return new MiniProgramEntity[size];
        }
    };
}
