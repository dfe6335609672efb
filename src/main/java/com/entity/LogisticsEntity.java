/*
 * Holds tracking details for one shipped package and moves them through an Android Parcel:
 * courier, express and order numbers, package and shop ids, the SKUs in it, and a list of tracking
 * entries. Eight strings go first in declaration order, then the SKU list via
 * PackageListEntity.SkuList.CREATOR and the tracking list via LogisticsInfo.CREATOR. Each tracking
 * entry is a nested LogisticsInfo with a station text, a time and its own package id.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class LogisticsEntity implements Parcelable {

    public String courier_name;
    public String courier_website;
    public String express_no;
    public String order_no;
    public String package_id;
    public String courier_telephone;
    public String se_group_id;
    public String shop_id;
    public ArrayList<PackageListEntity.SkuList> sku_list = new ArrayList<>();
    public ArrayList<LogisticsInfo> content = new ArrayList<>();

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.courier_name);
        dest.writeString(this.courier_website);
        dest.writeString(this.express_no);
        dest.writeString(this.order_no);
        dest.writeString(this.package_id);
        dest.writeString(this.courier_telephone);
        dest.writeString(this.se_group_id);
        dest.writeString(this.shop_id);
        // The two lists must be written in the order the constructor reads them; swapping them
        // would hand SKU data to the LogisticsInfo creator.
        dest.writeTypedList(this.sku_list);
        dest.writeTypedList(this.content);
    }

    public LogisticsEntity() {
    }

    protected LogisticsEntity(Parcel in) {
        this.courier_name = in.readString();
        this.courier_website = in.readString();
        this.express_no = in.readString();
        this.order_no = in.readString();
        this.package_id = in.readString();
        this.courier_telephone = in.readString();
        this.se_group_id = in.readString();
        this.shop_id = in.readString();
        // A list that was null when written comes back as null, not as the empty ArrayList the
        // field starts with.
        this.sku_list = in.createTypedArrayList(PackageListEntity.SkuList.CREATOR);
        this.content = in.createTypedArrayList(LogisticsInfo.CREATOR);
    }

    public static final Parcelable.Creator<LogisticsEntity> CREATOR = new Parcelable.Creator<LogisticsEntity>() {
        @Override
        public LogisticsEntity createFromParcel(Parcel source) {
            return new LogisticsEntity(source);
        }

        @Override
        public LogisticsEntity[] newArray(int size) {
            return new LogisticsEntity[size];
        }
    };

    /**
     * One tracking step with accept_station, accept_time and package_id, all strings, parceled in
     * declaration order.
     */
    public static class LogisticsInfo implements Parcelable {
        public String accept_station;
        public String accept_time;
        public String package_id;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.accept_station);
            dest.writeString(this.accept_time);
            dest.writeString(this.package_id);
        }

        public LogisticsInfo() {
        }

        protected LogisticsInfo(Parcel in) {
            this.accept_station = in.readString();
            this.accept_time = in.readString();
            this.package_id = in.readString();
        }

        public static final Parcelable.Creator<LogisticsInfo> CREATOR = new Parcelable.Creator<LogisticsInfo>() {
            @Override
            public LogisticsInfo createFromParcel(Parcel source) {
                return new LogisticsInfo(source);
            }

            @Override
            public LogisticsInfo[] newArray(int size) {
                return new LogisticsInfo[size];
            }
        };
    }
}
