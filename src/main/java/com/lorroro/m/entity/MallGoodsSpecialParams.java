/*
 * One specification entry of a goods item (id, key, value, title, content), held in
 * MallGoodsInfo.spec_params and parcelled as five strings in declaration order.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MallGoodsSpecialParams implements Parcelable{
    public String id;
    public String key;
    public String value;
    public String title;
    public String content;

    public MallGoodsSpecialParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeString(this.title);
        dest.writeString(this.content);
    }

    /**
     * Reads in the same order; because all five fields are strings, a swap would not fail but
     * would silently move values between fields, such as key and value.
     */
    protected MallGoodsSpecialParams(Parcel in) {
        this.id = in.readString();
        this.key = in.readString();
        this.value = in.readString();
        this.title = in.readString();
        this.content = in.readString();
    }

    public static final Creator<MallGoodsSpecialParams> CREATOR = new Creator<MallGoodsSpecialParams>() {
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
