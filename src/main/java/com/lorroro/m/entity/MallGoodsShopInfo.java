/*
 * Same-style goods recommendation: a minimum price plus a list of MallGoodsInfo items, parcelled
 * as a double followed by a typed list.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * <p/>
 * 商品的同款商品
 */
public class MallGoodsShopInfo implements Parcelable{
	public double min_price;//'原先的单价，多个用-'
	public ArrayList<MallGoodsInfo> list = new ArrayList<>();

    public MallGoodsShopInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.min_price);
        // Each element is written by MallGoodsInfo.writeToParcel, which in turn writes that item's
        // own same_goods, so the parcel nests as deep as the objects are linked.
        dest.writeTypedList(this.list);
    }

    protected MallGoodsShopInfo(Parcel in) {
        this.min_price = in.readDouble();
        // Returns null if a null list was written, replacing the empty initial list.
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
