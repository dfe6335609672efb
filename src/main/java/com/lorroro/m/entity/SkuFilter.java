/*
 * Bundles a list of SkuAttr, a list of SkuInfo and one MallGoodsInfo, and can be parcelled or
 * copied as a unit. writeToParcel sends sku_attr and sku_info as typed lists and goods_info as a
 * nested Parcelable, and the Parcel constructor reads them back in that order.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Stream;

import java.util.ArrayList;

public class SkuFilter implements Cloneable, Parcelable {
    public ArrayList<SkuAttr> sku_attr = new ArrayList<>();
    public ArrayList<SkuInfo> sku_info = new ArrayList<>();
    //用于商品详情显示服务保障
    public MallGoodsInfo goods_info;

    public SkuFilter() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.sku_attr);
        dest.writeTypedList(this.sku_info);
        dest.writeParcelable(this.goods_info, flags);
    }

    protected SkuFilter(Parcel in) {
        this.sku_attr = in.createTypedArrayList(SkuAttr.CREATOR);
        this.sku_info = in.createTypedArrayList(SkuInfo.CREATOR);
        this.goods_info = in.readParcelable(MallGoodsInfo.class.getClassLoader());
    }

    public static final Creator<SkuFilter> CREATOR = new Creator<SkuFilter>() {
        @Override
        public SkuFilter createFromParcel(Parcel source) {
            return new SkuFilter(source);
        }

        @Override
        public SkuFilter[] newArray(int size) {
            return new SkuFilter[size];
        }
    };

    /**
     * Copy depth differs per field: sku_info gets a new list of SkuInfo.clone copies, which still
     * share their inner lists and map with the originals; sku_attr gets new SkuAttr copies whose
     * params are new too; goods_info stays the same object in both filters.
     */
    @Override
    public SkuFilter clone() throws CloneNotSupportedException {
        SkuFilter filter = (SkuFilter) super.clone();
        filter.sku_info = new ArrayList<>();
        Stream.of(sku_info).forEach(info -> {
            try {
                filter.sku_info.add(info.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        });
        filter.sku_attr = new ArrayList<>();
        Stream.of(sku_attr).forEach(info -> {
            try {
                filter.sku_attr.add(info.clone());
            } catch (CloneNotSupportedException e) {
                e.printStackTrace();
            }
        });
        return filter;
    }
}
