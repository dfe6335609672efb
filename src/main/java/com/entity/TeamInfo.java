/*
 * Holds an activity's ids, status codes, countdown data and price range as a Parcelable. The
 * parcel order differs from the field order: team_id is written before goods_id and sku_id, and
 * phone_elapsed_time before group_member_num. The Parcel constructor mirrors that order exactly.
 * The nested time_down travels through writeParcelable, so MallActivityParams must itself be
 * Parcelable.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamInfo implements Parcelable{

    public String activity_id;
    public int type;
    public int activity_type;
    /** 活动图标 */
    public String activity_icon;
    public String type_desc;

    /** 商品id goods_id */
    public String goods_id;
    public String sku_id;
    public String team_id;

    public String status_descrip;
    public int status;
    public int activity_status;
    public String not_join_member;
    public int group_member_num;

    /** 倒计时result */
    public long phone_elapsed_time;
    public MallActivityParams time_down;

    /** 以下结果页用 底部使用 */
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
        dest.writeLong(this.phone_elapsed_time);
        dest.writeInt(this.group_member_num);
        // writeParcelable records the class name and then the object, or writes a null marker when
        // time_down is null, so the read gives null back in that case.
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
        // The long is read between not_join_member and group_member_num because that is where the
        // writer put it; reading in field order would misalign every later value.
        this.phone_elapsed_time = in.readLong();
        this.group_member_num = in.readInt();
        // The MallActivityParams class loader is passed so the recorded class name can be resolved
        // when the parcel is read.
        this.time_down = in.readParcelable(MallActivityParams.class.getClassLoader());
        this.min_price = in.readDouble();
        this.max_price = in.readDouble();
    }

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
