/*
 * One block of goods detail content, an int type with an image URL and text, passed as a
 * Parcelable. MallGoodsInfo reads a list of these through this CREATOR with createTypedArrayList,
 * so the order here, an int then two strings, must stay the same in writeToParcel and the Parcel
 * constructor.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MallGoodsDetailInfo implements Parcelable {

    public int type;
    public String img_url;
    public String text;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.img_url);
        dest.writeString(this.text);
    }

    public MallGoodsDetailInfo() {
    }

    protected MallGoodsDetailInfo(Parcel in) {
        this.type = in.readInt();
        this.img_url = in.readString();
        this.text = in.readString();
    }

    public static final Creator<MallGoodsDetailInfo> CREATOR = new Creator<MallGoodsDetailInfo>() {
        @Override
        public MallGoodsDetailInfo createFromParcel(Parcel source) {
            return new MallGoodsDetailInfo(source);
        }

        @Override
        public MallGoodsDetailInfo[] newArray(int size) {
            return new MallGoodsDetailInfo[size];
        }
    };
}
