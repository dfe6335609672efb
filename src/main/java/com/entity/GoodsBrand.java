/*
 * Brand entry with status, name, logo, type, owner and detail data, passed between components as a
 * Parcel. writeToParcel and the Parcel constructor share an eleven-value order that starts id,
 * name, brand_type, status, unlike the field declaration order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 品牌库商品信息
 */
public class GoodsBrand implements Parcelable {
    public int status;
    public String id;
    public String name;
    public int count;
    public String logo;
    //是否为官方
    public int brand_type;
    public String uid;
    public String url;
    public String area;
    public String detail;
    public HZUserInfo userinfo;

    public GoodsBrand() {
    }

    /**
     * Checks the status code it is passed, not the field: 3 or 4 gives true, so status 4 yields
     * true and status 2 yields false.
     */
    public static boolean isSelectedOrSuperBrand(int status) {
        return status == 3 || status == 4;
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.name);
        // Ints and strings interleave here, so reading one type where the other was written would
        // corrupt every later value.
        dest.writeInt(this.brand_type);
        dest.writeInt(this.status);
        dest.writeString(this.logo);
        dest.writeString(this.uid);
        dest.writeInt(this.count);
        dest.writeString(this.url);
        dest.writeString(this.area);
        dest.writeString(this.detail);
        dest.writeParcelable(this.userinfo, flags);
    }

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
        // userinfo comes last and is rebuilt through HZUserInfo's CREATOR; a null value stays
        // null.
        this.userinfo = in.readParcelable(HZUserInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<GoodsBrand> CREATOR = new Parcelable.Creator<GoodsBrand>() {
        @Override
        public GoodsBrand createFromParcel(Parcel source) {
            return new GoodsBrand(source);
        }

        @Override
        public GoodsBrand[] newArray(int size) {
            return new GoodsBrand[size];
        }
    };
}
