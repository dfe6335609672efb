/*
 * Holds one shipped package for a logistics view: courier name and site, express, order and
 * package numbers, the goods in the package, and a list of tracking events (LogisticsInfo), each
 * an event description with its time. Both classes implement Parcelable so they can be passed
 * through a Parcel. Each Parcel constructor must read fields in exactly the order its
 * writeToParcel writes them, because a Parcel stores raw values with no field names.
 */
package com.lorroro.m.entity;

import com.entity.PackageListEntity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

/**
 * <p/>
 * 物流商品及物流轨迹信息
 */

public class LogisticsEntity implements Parcelable {
    public String courier_name;//物流公司名称
    public String courier_website;//物流公司官网
    public String express_no;//物流编号
    public String order_no;
    public String package_id;
    public ArrayList<PackageListEntity.SkuList> sku_list = new ArrayList<>();
    /**
     * Tracking events; each element is written by LogisticsInfo.writeToParcel, so that class must
     * stay Parcelable.
     */
    public ArrayList<LogisticsInfo> content = new ArrayList<LogisticsInfo>();

    public LogisticsEntity() {
    }

    /**
     * Called through CREATOR; reads the five strings and then the tracking list in the same order
     * writeToParcel wrote them, so a new field must go in the same position in both methods.
     */
    protected LogisticsEntity(Parcel in) {
        courier_name = in.readString();
        courier_website = in.readString();
        express_no = in.readString();
        order_no = in.readString();
        package_id = in.readString();
        // createTypedArrayList returns null when a null list was written, so content can come back
        // null even though the field starts as an empty list.
        content = in.createTypedArrayList(LogisticsInfo.CREATOR);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(courier_name);
        dest.writeString(courier_website);
        dest.writeString(express_no);
        dest.writeString(order_no);
        dest.writeString(package_id);
        // writeTypedList writes the element count followed by each LogisticsInfo, or a -1 marker
        // when content is null.
        dest.writeTypedList(content);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LogisticsEntity> CREATOR = new Creator<LogisticsEntity>() {
        @Override
        public LogisticsEntity createFromParcel(Parcel in) {
            return new LogisticsEntity(in);
        }

        @Override
        public LogisticsEntity[] newArray(int size) {
            return new LogisticsEntity[size];
        }
    };

    /**
     * 物流轨迹信息
     */
    public static class LogisticsInfo implements Parcelable {
        public String accept_station;//事件描述
        public String accept_time;//时间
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

        /**
         * Reads accept_station, accept_time and package_id in the order writeToParcel above writes
         * them; all three are strings, so a swap would not fail but would move values between
         * fields.
         */
        protected LogisticsInfo(Parcel in) {
            this.accept_station = in.readString();
            this.accept_time = in.readString();
            this.package_id = in.readString();
        }

        public static final Creator<LogisticsInfo> CREATOR = new Creator<LogisticsInfo>() {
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
