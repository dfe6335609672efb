/*
 * Groups one shop's info with its list of SKUs so multi-shop SKU data can be passed between
 * screens. writeToParcel writes the shop as a nested Parcelable and the SKUs as a typed list. The
 * Parcel constructor reads them back in that order, using SkuInfo.CREATOR for the list.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * 查看多店铺多种sku的数据
 */

public class BaseShopSkusInfo implements Parcelable {
    public ShopInfo shop_info;
    /**
     * Empty by default, so a fresh object can be iterated without a null check. A null list
     * written to a parcel reads back as null.
     */
    public ArrayList<SkuInfo> sku_list = new ArrayList<>();


    public BaseShopSkusInfo() {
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

    protected BaseShopSkusInfo(Parcel in) {
        this.shop_info = in.readParcelable(ShopInfo.class.getClassLoader());
        this.sku_list = in.createTypedArrayList(SkuInfo.CREATOR);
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
