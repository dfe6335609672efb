/*
 * Shop record that can be parcelled. writeToParcel and the Parcel constructor must list the fields
 * in exactly the same order and with matching types: mostly strings, with type and status as ints,
 * score as a float, is_selected as one byte and coupon_info as a nested Parcelable at the end. A
 * new field has to go in at the same position in both methods.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class ShopInfo implements Parcelable {

    /**
     * Compile-time constant, so Java copies the value 6 into every class that uses it, and
     * changing it means recompiling those classes.
     */
    public static final int SHOP_CLOSE = 6;

    @Expose
    public String shop_id;
    @Expose
    public String message;
    //店铺
    public String uid;
    public int type;
    public String shop_name;
    public String intro;
    public float score;
    public String imgurl;
    public int status;
    public String icon;
    //是否选中
    public boolean is_selected;
    //店铺封面图
    public String cover_img;
    //购物车是否展示加入群聊
    public String pre_sale_reception_group_id;

    public String status_desc;

    public String se_group_id;

    public HasCouponInfo coupon_info;

    public ShopInfo() {
    }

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
        // The boolean travels as one byte, 1 for true and 0 for false, and the reader treats any
        // non-zero byte as true.
        dest.writeByte(this.is_selected ? (byte) 1 : (byte) 0);
        dest.writeString(this.cover_img);
        dest.writeString(this.pre_sale_reception_group_id);
        dest.writeString(this.status_desc);
        dest.writeString(this.se_group_id);
        // writeParcelable stores the class name ahead of the object, which is why the reader
        // passes HasCouponInfo's class loader; a null coupon_info comes back as null.
        dest.writeParcelable(this.coupon_info,flags);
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

    public static final Creator<ShopInfo> CREATOR = new Creator<ShopInfo>() {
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
