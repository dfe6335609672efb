/*
 * Tracks one team join's progress: ids, a status code with named constants, member counts, a
 * failure reason and countdown data, as a Parcelable. time_down is written before
 * phone_elapsed_time, the reverse of the field order, and the reader follows the writer.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 拼团进度信息
 */

public class TeamJoinInfo implements Parcelable {

    //0为空 1拼团中 2成功 3失败
    public static final int STATUS_ZERO = 0;
    /**
     * team_join_status is a plain int, so any value can arrive; only 0 to 3 have a constant here.
     */
    public static final int STATUS_GOING = 1;
    public static final int STATUS_SUCCESS = 2;
    public static final int STATUS_FAILED = 3;

    public String team_join_id;
    public String sku_id;
    public int team_join_status;
    public String team_join_status_desc;
    public int group_member_num;
    /**
     * last_member_num is a separate count from group_member_num; this class keeps no relation
     * between the two.
     */
    public int last_member_num;
    public String fail_reason_desc;
    //倒计时
    public long phone_elapsed_time;
    public MallActivityParams time_down;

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
        // Read before the long to match writeToParcel; swapping these two reads would misread both
        // values.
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
