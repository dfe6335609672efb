/*
 * Pairs one shop with its list of SKUs and parcels both, the shop first and the list second; the
 * Parcel constructor reads them back in that order.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class BaseShopSkusInfo implements Parcelable {
    public ShopInfo shop_info;
    /**
     * Starts as an empty list, so callers can add items without a null check; the Parcel
     * constructor replaces it with whatever list was written.
     */
    public ArrayList<SkuInfo> sku_list = new ArrayList<>();

    public BaseShopSkusInfo() {
    }

    protected BaseShopSkusInfo(Parcel in) {
        this.shop_info = in.readParcelable(ShopInfo.class.getClassLoader());
        // createTypedArrayList uses SkuInfo.CREATOR to rebuild each element that writeTypedList
        // wrote.
        this.sku_list = in.createTypedArrayList(SkuInfo.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.shop_info, flags);
        dest.writeTypedList(this.sku_list);
    }

    public static final Parcelable.Creator<BaseShopSkusInfo> CREATOR = new Parcelable.Creator<BaseShopSkusInfo>() {
        @Override
        public BaseShopSkusInfo createFromParcel(Parcel source) {
            return new BaseShopSkusInfo(source);
        }

        @Override
        public BaseShopSkusInfo[] newArray(int size) {
            return new BaseShopSkusInfo[size];
        }
    };
}
