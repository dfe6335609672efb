/*
 * Ties an image id and link to a list of MallGoodsInfo and a statSign, and parcels all four
 * fields.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class ImageGoodsInfo implements Parcelable {
    public String id;
    public String link;
    public ArrayList<MallGoodsInfo> goods_list;

    public String statSign;
    protected ImageGoodsInfo(Parcel in) {
        id = in.readString();
        link = in.readString();
        // goods_list is rebuilt with MallGoodsInfo.CREATOR, and a null list stays null. The read
        // order id, link, goods_list, statSign must match writeToParcel.
        goods_list = in.createTypedArrayList(MallGoodsInfo.CREATOR);
        statSign = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(link);
        // Each item is written through its own writeToParcel. The read side rebuilds the items
        // with MallGoodsInfo.CREATOR, so the element type must remain a Parcelable with a CREATOR.
        dest.writeTypedList(goods_list);
        dest.writeString(statSign);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CREATOR rebuilds instances through the protected Parcel constructor, which is the only
     * constructor this class declares.
     */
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
