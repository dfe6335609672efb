/*
 * Parcelable pair of strings, q and type, written q first and read back q first.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DecorateBlankLink implements Parcelable {
    public String q;
    public String type;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.q);
        dest.writeString(this.type);
    }

    /**
     * The only constructor takes a Parcel, so outside this package and its subclasses an instance
     * comes from CREATOR. A new field must be read here in the order writeToParcel writes it.
     */
    protected DecorateBlankLink(Parcel in) {
        this.q = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<DecorateBlankLink> CREATOR = new Parcelable.Creator<DecorateBlankLink>() {
        @Override
        public DecorateBlankLink createFromParcel(Parcel source) {
            return new DecorateBlankLink(source);
        }

        @Override
        public DecorateBlankLink[] newArray(int size) {
            return new DecorateBlankLink[size];
        }
    };
}
