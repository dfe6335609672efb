/*
 * Holds one group-buy offer's details as a Parcelable. These cover the activity and team ids,
 * goods and SKU, status codes, member figures, a MallActivityParams countdown and a price range.
 * writeToParcel and the Parcel constructor walk the seventeen fields in the same order, and
 * CREATOR connects that constructor to the platform.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * type=0拼团类型;
 * type=2拼手气红包拼团
 * time_down 结束时间
 */
public class TeamInfo implements Parcelable {
    public String activity_id;
    public int type;
    public int activity_type;   // 活动类型
    public String activity_icon;//活动图标
    public String type_desc;       //优惠说明
    public String team_id;   //拼团id,参与识别拼团
    public String goods_id;
    public String sku_id;
    public String status_descrip;  //拼团状态，显示ui
    public int status;  //是否拼成
    public int activity_status;         //活动状态  0 准备中， 1 进行中， 2 已失效，3 已完结
    public String not_join_member;  //未参与人数
    public long phone_elapsed_time; //手机到服务器的时间差，用于本地计算服务器时间
    public int group_member_num;  //${userAllPay}/${groupAllPay}
    public MallActivityParams time_down; //读取time_down时间
    public double min_price;
    public double max_price;
    public TeamInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.activity_id);
        dest.writeInt(this.type);
        dest.writeInt(this.activity_type);
        dest.writeString(this.activity_icon);
        dest.writeString(this.type_desc);
        dest.writeString(this.team_id);
        dest.writeString(this.goods_id);
        dest.writeString(this.sku_id);
        dest.writeString(this.status_descrip);
        dest.writeInt(this.status);
        dest.writeInt(this.activity_status);
        dest.writeString(this.not_join_member);
        // Written as a long so the full time difference is kept. Reading it back with readInt
        // would take only four of its eight bytes and misalign every later field.
        dest.writeLong(this.phone_elapsed_time);
        dest.writeInt(this.group_member_num);
        // Stores the MallActivityParams class name and its data, or a null marker when time_down
        // is null.
        dest.writeParcelable(this.time_down, flags);
        dest.writeDouble(this.min_price);
        dest.writeDouble(this.max_price);
    }

    protected TeamInfo(Parcel in) {
        this.activity_id = in.readString();
        this.type = in.readInt();
        this.activity_type = in.readInt();
        this.activity_icon = in.readString();
        this.type_desc = in.readString();
        this.team_id = in.readString();
        this.goods_id = in.readString();
        this.sku_id = in.readString();
        this.status_descrip = in.readString();
        this.status = in.readInt();
        this.activity_status = in.readInt();
        this.not_join_member = in.readString();
        this.phone_elapsed_time = in.readLong();
        this.group_member_num = in.readInt();
        // Reads back null when null was written, so code that uses time_down after a round trip
        // must handle null.
        this.time_down = in.readParcelable(MallActivityParams.class.getClassLoader());
        this.min_price = in.readDouble();
        this.max_price = in.readDouble();
    }

    /**
     * The platform uses this to build a TeamInfo from a Parcel. newArray sizes the array when a
     * typed array is read.
     */
    public static final Parcelable.Creator<TeamInfo> CREATOR = new Parcelable.Creator<TeamInfo>() {
        @Override
        public TeamInfo createFromParcel(Parcel source) {
            return new TeamInfo(source);
        }

        @Override
        public TeamInfo[] newArray(int size) {
            return new TeamInfo[size];
        }
    };
}
