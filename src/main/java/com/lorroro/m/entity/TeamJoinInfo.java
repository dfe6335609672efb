/*
 * Holds one team-join record as a Parcelable: join id, SKU, status code and text, member counts,
 * failure text and a MallActivityParams countdown. Its write order and read order match field by
 * field.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TeamJoinInfo implements Parcelable {
    /**
     * These are four named int codes, 0 through 3. Being static constants, they are not written to
     * the Parcel.
     */
    public static final int STATUS_ZERO = 0;
    public static final int STATUS_GOING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAILED = 3;
    public String team_join_id;
    public String sku_id;
    public int team_join_status;
    public String team_join_status_desc;
    public int group_member_num;
    public int last_member_num;
    public String fail_reason_desc;
    public MallActivityParams time_down; //读取time_down时间
    /**
     * Declared after time_down and also written and read last. New fields appended after it on
     * both sides leave existing positions unchanged.
     */
    public long phone_elapsed_time;

    public TeamJoinInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.team_join_id);
        dest.writeString(this.sku_id);
        dest.writeInt(this.team_join_status);
        dest.writeString(this.team_join_status_desc);
        dest.writeInt(this.group_member_num);
        dest.writeInt(this.last_member_num);
        dest.writeString(this.fail_reason_desc);
        dest.writeParcelable(this.time_down, flags);
        dest.writeLong(this.phone_elapsed_time);
    }

    protected TeamJoinInfo(Parcel in) {
        this.team_join_id = in.readString();
        this.sku_id = in.readString();
        this.team_join_status = in.readInt();
        this.team_join_status_desc = in.readString();
        this.group_member_num = in.readInt();
        this.last_member_num = in.readInt();
        this.fail_reason_desc = in.readString();
        // The MallActivityParams class loader resolves the class name that writeParcelable stored.
        // A null written here comes back null.
        this.time_down = in.readParcelable(MallActivityParams.class.getClassLoader());
        this.phone_elapsed_time = in.readLong();
    }

    public static final Parcelable.Creator<TeamJoinInfo> CREATOR = new Parcelable.Creator<TeamJoinInfo>() {
        @Override
        public TeamJoinInfo createFromParcel(Parcel source) {
            return new TeamJoinInfo(source);
        }

        @Override
        public TeamJoinInfo[] newArray(int size) {
            return new TeamJoinInfo[size];
        }
    };
}
