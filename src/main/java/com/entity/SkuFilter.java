/*
 * Holds a product's attribute list, its SKU list and combined goods info; it parcels itself and
 * can be deep-copied. Parcel order is sku_attr, then sku_info, each through its CREATOR, then
 * goods_info with its class name. clone builds on SkuAttr.clone and SkuInfo.clone to copy each
 * element.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.annimon.stream.Stream;

import java.util.ArrayList;

public class SkuFilter implements Parcelable, Cloneable {
  /**
   * 实体属性列表 [SkuAttr]
   */
  public ArrayList<SkuAttr> sku_attr=new ArrayList<>();
  public ArrayList<SkuInfo> sku_info=new ArrayList<>();
  // 综合商品信息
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
    // Written with its class name, so the reader passes MallGoodsInfo's class loader. A null value
    // reads back as null.
    dest.writeParcelable(this.goods_info, flags);
  }

  /**
   * Both lists are rebuilt from clones of their elements, so selecting values on the copy does not
   * touch the original. goods_info is not cloned, so the copy and the original share one
   * MallGoodsInfo. An element whose clone throws is printed and dropped, which leaves that list
   * shorter in the copy.
   */
  @Override
  public SkuFilter clone() throws CloneNotSupportedException {
    SkuFilter skuFilter = (SkuFilter) super.clone();

    skuFilter.sku_info = new ArrayList<>();
    Stream.of(sku_info).forEach(skuInfo -> {
      try {
        skuFilter.sku_info.add(skuInfo.clone());
      } catch (CloneNotSupportedException e) {
        e.printStackTrace();
      }
    });

    skuFilter.sku_attr = new ArrayList<>();
    Stream.of(sku_attr).forEach(skuAttr -> {
      try {
        skuFilter.sku_attr.add(skuAttr.clone());
      } catch (CloneNotSupportedException e) {
        e.printStackTrace();
      }
    });
    return skuFilter;
  }

  protected SkuFilter(Parcel in) {
    this.sku_attr = in.createTypedArrayList(SkuAttr.CREATOR);
    this.sku_info = in.createTypedArrayList(SkuInfo.CREATOR);
    this.goods_info = in.readParcelable(MallGoodsInfo.class.getClassLoader());
  }

  public static final Parcelable.Creator<SkuFilter> CREATOR = new Parcelable.Creator<SkuFilter>() {
    @Override
    public SkuFilter createFromParcel(Parcel source) {
      return new SkuFilter(source);
    }

    @Override
    public SkuFilter[] newArray(int size) {
      return new SkuFilter[size];
    }
  };
}
