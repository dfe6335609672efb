/*
 * Holds an image id and link with the goods attached to it, plus a statSign string, and passes
 * them through a Parcel. Its only declared constructor takes a Parcel, so Java supplies no no-arg
 * constructor for this class.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ImageGoodsInfo implements Parcelable {
    public String id;
    public String link;
    public ArrayList<MallGoodsInfo> goods_list;
    public String statSign;

    /**
     * Reads in the same order writeToParcel writes: id, link, the goods list through
     * MallGoodsInfo.CREATOR, then statSign.
     */
    protected ImageGoodsInfo(Parcel in) {
        id = in.readString();
        link = in.readString();
        goods_list = in.createTypedArrayList(MallGoodsInfo.CREATOR);
        statSign = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(link);
        // Stores each MallGoodsInfo without its class name, which is why the constructor must read
        // the list with MallGoodsInfo.CREATOR.
        dest.writeTypedList(goods_list);
        dest.writeString(statSign);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<ImageGoodsInfo> CREATOR = new Creator<ImageGoodsInfo>() {
        @Override
        public ImageGoodsInfo createFromParcel(Parcel in) {
            return new ImageGoodsInfo(in);
        }

        @Override
        public ImageGoodsInfo[] newArray(int size) {
            return new ImageGoodsInfo[size];
        }
    };
}
