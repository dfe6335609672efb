/*
 * Holds a minimum price and a list of MallGoodsInfo items as a Parcelable; MallGoodsInfo in turn
 * parcels one of these as same_goods, so writing a goods item can nest whole goods items inside
 * it.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MallGoodsShopInfo implements Parcelable {

    public double min_price;
    public ArrayList<MallGoodsInfo> list = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.min_price);
        dest.writeTypedList(this.list);
    }

    public MallGoodsShopInfo() {
    }

    protected MallGoodsShopInfo(Parcel in) {
        this.min_price = in.readDouble();
        // Rebuilds the list with MallGoodsInfo.CREATOR; a list written as null comes back null,
        // not empty.
        this.list = in.createTypedArrayList(MallGoodsInfo.CREATOR);
    }

    public static final Creator<MallGoodsShopInfo> CREATOR = new Creator<MallGoodsShopInfo>() {
        @Override
        public MallGoodsShopInfo createFromParcel(Parcel source) {
            return new MallGoodsShopInfo(source);
        }

        @Override
        public MallGoodsShopInfo[] newArray(int size) {
            return new MallGoodsShopInfo[size];
        }
    };
}
