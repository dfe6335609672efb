/*
 * Describes a goods brand with its status, follower count, origin area, description and an
 * attached user. It can travel between Android components as a Parcelable.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class GoodsBrand implements Parcelable {

    public String id;
    public String name;
    /**
     * Gson maps the JSON key "type" onto this field, so renaming the field does not change the
     * wire name.
     */
    @SerializedName("type")
    public int brand_type;
    public int status;       // "status":"1",            //1正常 2冻结
    public String logo;      // 品牌logo
    public String uid;
    public int count;        // "count":"2122",      //关注数量
    public String url;       // 品牌官网
    public String area;      // "area":"德国",       //品牌所属国家
    public String detail;    // "detail":"品牌简介",  //品牌简介
    public HZUserInfo userinfo; // 划为子跳转  商铺详情

    public GoodsBrand() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: two strings, two ints, two
     * strings, one int, three strings, then the user. Reordering one side shifts every later
     * value.
     */
    protected GoodsBrand(Parcel in) {
        this.id = in.readString();
        this.name = in.readString();
        this.brand_type = in.readInt();
        this.status = in.readInt();
        this.logo = in.readString();
        this.uid = in.readString();
        this.count = in.readInt();
        this.url = in.readString();
        this.area = in.readString();
        this.detail = in.readString();
        // Passing HZUserInfo's class loader lets the nested Parcelable be found when unparcelling.
        // A null userinfo written by writeParcelable reads back as null.
        this.userinfo = in.readParcelable(HZUserInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.brand_type);
        dest.writeInt(this.status);
        dest.writeString(this.logo);
        dest.writeString(this.uid);
        dest.writeInt(this.count);
        dest.writeString(this.url);
        dest.writeString(this.area);
        dest.writeString(this.detail);
        // The flags are passed through, so the nested user is written with the same write context
        // as this object.
        dest.writeParcelable(this.userinfo, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<GoodsBrand> CREATOR = new Creator<GoodsBrand>() {
        @Override
        public GoodsBrand createFromParcel(Parcel in) {
            return new GoodsBrand(in);
        }

        @Override
        public GoodsBrand[] newArray(int size) {
            return new GoodsBrand[size];
        }
    };
}
