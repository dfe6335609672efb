/*
 * Holds one coupon's amounts, validity times, usage flags, labels and nested error, shop and
 * coupon objects, plus constants for state labels and type ids. It is Parcelable: every instance
 * field is written in one fixed order and read back in that same order by the Parcel constructor.
 * CouponError, ShopInfo and a further CouponInfo are carried inside as nested parcelables.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class CouponInfo implements Parcelable {
    public static final String COUPON_STATE_CAN_USE="可使用";
    public static final String COUPON_STATE_YET_USE="已使用";
    public static final String COUPON_STATE_UNUSED="未使用";
    public static final String COUPON_STATE_EXPIRED="已过期";
    public static final String COUPON_STATE_NOT_USE="不可用";
    //优惠券类型ID
    public static final int COUPON_TYPE_COMMON           = 1;
    public static final int COUPON_TYPE_SHOP           = 2;

    public static final int TYPE_COMMON           = 1;
    public static final int TYPE_SHOP           = 2;
    public static final int TYPE_CATEGORY           = 3;


    public int status = 0;//是否处理错误状态，优惠券被抢完时status为1接口中的状态为coupon_info不为空，可通过接口查询出当前优惠券的状态
    public int assume = 1;// 是否全额优惠  1 全额
    public String title;
    public int detract_amount;
    public double discount;//折扣
    public double s_discount;//折扣的倍数
    public String full_amount;
    public String use_with_integral;
    public String is_used;
    public String start_time;
    public String stop_time;
    public int is_receive;
    public String time_range_desc;
    public String can_use;
    public String remark;
    @Expose
    public String coupon_id;
    @Expose
    public String coupon_vid;
    public String msg;
    public CouponError coupon_error;
    /**
     * A CouponInfo nested in a CouponInfo. It is parceled recursively through this class's own
     * writeToParcel and CREATOR, and null ends the chain.
     */
    public CouponInfo coupon_info;
    public String can_use_tip;
    public String tip;
    public String difference_amount;

    public ShopInfo shop_info;
    public int is_max;
    public int promoType; // 0 优惠券； 1 活动
    public String expire_desc;
    public String type_desc;  // 优惠券的标签
    public int type_id;  // 优惠券的类型ID
    public int will_expired;  // 判断优惠券是否要过期。本地使用
    /**
     * Error status and message carried by a coupon. It is parceled as status then msg, the order
     * its Parcel constructor reads them, so the two must change together.
     */
    public static class CouponError implements Parcelable {
        public int status;
        public String msg;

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

        public static final Parcelable.Creator<CouponError> CREATOR = new Creator<CouponError>() {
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



    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes all 30 instance fields. The order here is the wire format: the Parcel constructor
     * must read the same types in the same sequence, or every value after the first mismatch lands
     * in the wrong field.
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
        // A null coupon_error, coupon_info or shop_info is written as a null marker and comes back
        // null.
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

    /**
     * Leaves status at 0 and assume at 1, other numbers at 0 and references null.
     */
    public CouponInfo() {
    }

    /**
     * Mirrors writeToParcel field for field. readParcelable receives each nested type's class
     * loader so it can find the class; coupon_info uses CouponInfo's own loader and is rebuilt
     * through the CREATOR below.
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
        this.coupon_error = in.readParcelable(CouponError.class.getClassLoader());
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

    /**
     * Static CREATOR that Android uses to rebuild coupons, including the nested coupon_info;
     * newArray returns an array of nulls.
     */
    public static final Parcelable.Creator<CouponInfo> CREATOR = new Parcelable.Creator<CouponInfo>() {
        @Override
        public CouponInfo createFromParcel(Parcel source) {
            return new CouponInfo(source);
        }

        @Override
        public CouponInfo[] newArray(int size) {
            return new CouponInfo[size];
        }
    };
}
