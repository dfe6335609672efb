/*
 * Coupon data that can be passed through a Parcel. It holds display state strings, type codes,
 * amounts, validity times, usability and receipt flags, an error object (CouponError), an optional
 * nested CouponInfo and the shop it belongs to. The Parcel constructor and writeToParcel must list
 * fields in the same order. A field added to one but not the other misaligns every value after it.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

/**
 * 优惠券
 */
public class CouponInfo implements Parcelable {

    /**
     * State values are display strings, so compare them with equals, not ==.
     */
    public static final String COUPON_STATE_NOT_USE = "不可用";
    public static final String COUPON_STATE_YET_USE = "已使用";
    public static final String COUPON_STATE_EXPIRED = "已过期";
    public static final String COUPON_STATE_UNUSED = "未使用";
    public static final String COUPON_STATE_CAN_USE = "可使用";


    public static final int COUPON_TYPE_COMMON = 1;//通用优惠券
    public static final int COUPON_TYPE_SHOP = 2; //店铺优惠券

    public String title;
    public int detract_amount; //抵扣金额
    public String full_amount;//满减金额

    /**
     * With a Gson built using excludeFieldsWithoutExposeAnnotation, coupon_id and coupon_vid are
     * the only fields of this class that get serialized.
     */
    @Expose
    public String coupon_id;
    @Expose
    public String coupon_vid;

    public String use_with_integral;
    public int will_expired;//是否快要过期 1表示是即将过期
    public String remark;
    public String is_used;
    public String start_time;
    public String stop_time;
    public String time_range_desc;
    public int is_receive; // 优惠券是否领取: 1 为已领取; 2 为未领取
    public String can_use;
    public int type_id; //优惠券类型

    public double discount;
    public double s_discount;
    public int status = 0;//不为0，表示不能使用
    public String msg;
    /**
     * Separate from the top-level status and msg fields; both pairs are parceled independently.
     */
    public CouponInfo.CouponError coupon_error;

    public CouponInfo coupon_info;// 订单可用优惠券
    public String can_use_tip; // 店铺可用其他优惠券的提示
    /**
     * Defaults to 1 for a new instance; unparceling overwrites it with whatever was written.
     */
    public int assume = 1; //是否默认选中，1代表选中
    public ShopInfo shop_info; //店铺基本信息
    public String tip;//最大优惠券的提示
    public int is_max;//1是0否，对应的优惠券是否为最大优惠券
    public String expire_desc;
    public String difference_amount; //差多少使用该优惠券
    public int promoType;//1代表满减，2代表打折
    public String type_desc;//优惠券类型字符串描述


    /**
     * Parcels status and then msg; the getters and setters reach the same public fields.
     */
    public static class CouponError implements android.os.Parcelable {


        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public int status;
        public String msg;


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.status);
            dest.writeString(this.msg);
        }

        public CouponError() {
        }

        protected CouponError(Parcel in) {
            this.status = in.readInt();
            this.msg = in.readString();
        }

        public static final Creator<CouponError> CREATOR = new Creator<CouponError>() {
            @Override
            public CouponError createFromParcel(Parcel source) {
                return new CouponError(source);
            }

            @Override
            public CouponError[] newArray(int size) {
                return new CouponError[size];
            }
        };
    }

    /**
     * TYPE_COMMON and TYPE_SHOP have the same values (1 and 2) as COUPON_TYPE_COMMON and
     * COUPON_TYPE_SHOP above; TYPE_CATEGORY adds 3.
     */
    public static final int TYPE_COMMON = 1;
    public static final int TYPE_SHOP = 2;
    public static final int TYPE_CATEGORY = 3;


    public CouponInfo() {
    }

    /**
     * Reads every field in writeToParcel's order. type_id comes last although it is declared
     * mid-class, so a new field must go at the same position in both methods.
     */
    protected CouponInfo(Parcel in) {
        this.title = in.readString();
        this.detract_amount = in.readInt();
        this.full_amount = in.readString();
        this.coupon_id = in.readString();
        this.coupon_vid = in.readString();
        this.use_with_integral = in.readString();
        this.will_expired = in.readInt();
        this.remark = in.readString();
        this.is_used = in.readString();
        this.start_time = in.readString();
        this.stop_time = in.readString();
        this.time_range_desc = in.readString();
        this.is_receive = in.readInt();
        this.can_use = in.readString();
        this.discount = in.readDouble();
        this.s_discount = in.readDouble();
        this.status = in.readInt();
        this.msg = in.readString();
        // readParcelable returns null where a null was written, so coupon_error, coupon_info and
        // shop_info may all be null after unparceling.
        this.coupon_error = in.readParcelable(CouponError.class.getClassLoader());
        // The nested coupon uses CouponInfo's own loader and is decoded recursively through the
        // same constructor.
        this.coupon_info = in.readParcelable(CouponInfo.class.getClassLoader());
        this.can_use_tip = in.readString();
        this.assume = in.readInt();
        this.shop_info = in.readParcelable(ShopInfo.class.getClassLoader());
        this.tip = in.readString();
        this.is_max = in.readInt();
        this.expire_desc = in.readString();
        this.difference_amount = in.readString();
        this.promoType = in.readInt();
        this.type_desc = in.readString();
        this.type_id = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Nested objects go through writeParcelable, which records a null marker for a missing one so
     * the reader gets null back.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeInt(this.detract_amount);
        dest.writeString(this.full_amount);
        dest.writeString(this.coupon_id);
        dest.writeString(this.coupon_vid);
        dest.writeString(this.use_with_integral);
        dest.writeInt(this.will_expired);
        dest.writeString(this.remark);
        dest.writeString(this.is_used);
        dest.writeString(this.start_time);
        dest.writeString(this.stop_time);
        dest.writeString(this.time_range_desc);
        dest.writeInt(this.is_receive);
        dest.writeString(this.can_use);
        dest.writeDouble(this.discount);
        dest.writeDouble(this.s_discount);
        dest.writeInt(this.status);
        dest.writeString(this.msg);
        dest.writeParcelable(this.coupon_error, flags);
        dest.writeParcelable(this.coupon_info, flags);
        dest.writeString(this.can_use_tip);
        dest.writeInt(this.assume);
        dest.writeParcelable(this.shop_info, flags);
        dest.writeString(this.tip);
        dest.writeInt(this.is_max);
        dest.writeString(this.expire_desc);
        dest.writeString(this.difference_amount);
        dest.writeInt(this.promoType);
        dest.writeString(this.type_desc);
        dest.writeInt(this.type_id);
    }

    public static final Creator<CouponInfo> CREATOR = new Creator<CouponInfo>() {
        @Override
        public CouponInfo createFromParcel(Parcel in) {
            return new CouponInfo(in);
        }

        @Override
        public CouponInfo[] newArray(int size) {
            return new CouponInfo[size];
        }
    };
}
