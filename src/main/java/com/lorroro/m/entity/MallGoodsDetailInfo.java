/*
 * One block of a goods detail page, image with text or text only as the type field says, parcelled
 * as an int followed by two strings.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MallGoodsDetailInfo implements Parcelable {
    public int type;//1图文 2文字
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

    /**
     * Reads in the write order of writeToParcel; MallGoodsInfo rebuilds its goods_detail list
     * through this class's CREATOR.
     */
    protected MallGoodsDetailInfo(Parcel in) {
        this.type = in.readInt();
        this.img_url = in.readString();
        this.text = in.readString();
    }

    public static final Parcelable.Creator<MallGoodsDetailInfo> CREATOR = new Parcelable.Creator<MallGoodsDetailInfo>() {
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
