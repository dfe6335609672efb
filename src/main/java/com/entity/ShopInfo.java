/*
 * Describes a shop with its status, rating, icons, group ids and cart selection state, and parcels
 * it. The parcel layout does not follow declaration order: intro comes before imgurl, and
 * pre_sale_reception_group_id, status_desc and se_group_id follow cover_img, in that order. The
 * Parcel constructor copies writeToParcel line for line, so any new field must go in the same
 * position on both sides. Only shop_id and message carry @Expose, so a Gson instance that requires
 * the annotation handles just those two.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ShopInfo implements Parcelable {

  /**
   * 店铺状态：已停业
   */
  public static final int SHOP_CLOSE = 6;

  /**
   * shop_id 店铺id
   */
  @Expose
  public String shop_id;
  /**
   * message 购物车列表信息提示
   */
  @Expose
  public String message;
  /**
   * uid 用户uid
   */
  public String uid;
  /**
   * type 店铺类型
   */
  public int type;
  /**
   * shop_name 店铺名称
   */
  public String shop_name;
  /**
   * imgurl 店铺logo
   */
  public String imgurl;
  /**
   * intro 店铺简介
   */
  public String intro;
  /**
   * score 店铺评分
   */
  public float score;
  /**
   * status 店铺审核状态
   */
  public int status;
  /**
   * status_desc 店铺审核描述
   */
  public String status_desc;
  /**
   * icon 认证标志
   */
  public String icon;
  /**
   * is_selected 该商店是否在购物车列表中被选中
   */
  public boolean is_selected;
  /**
   * cover_img 正常显示时左上角图标
   */
  public String cover_img;
  public HasCouponInfo coupon_info;

  public ShopInfo() {
  }

  public String se_group_id;
  public String pre_sale_reception_group_id;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.shop_id);
    dest.writeString(this.message);
    dest.writeString(this.uid);
    dest.writeInt(this.type);
    dest.writeString(this.shop_name);
    dest.writeString(this.intro);
    dest.writeFloat(this.score);
    dest.writeString(this.imgurl);
    dest.writeInt(this.status);
    dest.writeString(this.icon);
    // is_selected travels as one byte, 1 or 0, and the reader treats any non-zero byte as true.
    dest.writeByte(this.is_selected ? (byte) 1 : (byte) 0);
    dest.writeString(this.cover_img);
    dest.writeString(this.pre_sale_reception_group_id);
    dest.writeString(this.status_desc);
    dest.writeString(this.se_group_id);
    // coupon_info is written with its class name, so the reader passes HasCouponInfo's class
    // loader. A null value reads back as null.
    dest.writeParcelable(this.coupon_info, flags);
  }

  protected ShopInfo(Parcel in) {
    this.shop_id = in.readString();
    this.message = in.readString();
    this.uid = in.readString();
    this.type = in.readInt();
    this.shop_name = in.readString();
    this.intro = in.readString();
    this.score = in.readFloat();
    this.imgurl = in.readString();
    this.status = in.readInt();
    this.icon = in.readString();
    this.is_selected = in.readByte() != 0;
    this.cover_img = in.readString();
    this.pre_sale_reception_group_id = in.readString();
    this.status_desc = in.readString();
    this.se_group_id = in.readString();
    this.coupon_info = in.readParcelable(HasCouponInfo.class.getClassLoader());
  }

  public static final Parcelable.Creator<ShopInfo> CREATOR = new Parcelable.Creator<ShopInfo>() {
    @Override
    public ShopInfo createFromParcel(Parcel source) {
      return new ShopInfo(source);
    }

    @Override
    public ShopInfo[] newArray(int size) {
      return new ShopInfo[size];
    }
  };
}
