/*
 * Holds five strings for one goods parameter entry and carries them between Android components as
 * a Parcelable. writeToParcel writes the fields in a fixed order, and the Parcel constructor reads
 * them back in that same order. CREATOR is what Android calls to rebuild single instances or
 * arrays.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MallGoodsSpecialParams implements Parcelable {

    public String id;
    public String key;
    public String value;
    public String title;
    public String content;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order must match the reads in the Parcel constructor, because a change on one
        // side alone shifts every later string into the wrong field.
        dest.writeString(this.id);
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    public MallGoodsSpecialParams() {
    }

    protected MallGoodsSpecialParams(Parcel in) {
        this.id = in.readString();
        this.key = in.readString();
        this.value = in.readString();
        this.title = in.readString();
        this.content = in.readString();
    }

    public static final Parcelable.Creator<MallGoodsSpecialParams> CREATOR = new Parcelable.Creator<MallGoodsSpecialParams>() {
        @Override
        public MallGoodsSpecialParams createFromParcel(Parcel source) {
            return new MallGoodsSpecialParams(source);
        }

        @Override
        public MallGoodsSpecialParams[] newArray(int size) {
            return new MallGoodsSpecialParams[size];
        }
    };
}
