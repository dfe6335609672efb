/*
 * Summarizes a closed live room, with room id, start and end times, question total and a hot
 * count, and parcels them as int, long, long, int, int, read back in that order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveCloseInfo implements Parcelable {
    public int room_id;
    public long start_time; //-- 开播时间
    public long end_time;//-- 结束直播时间点
    public int total_question;//-- 提问总数
    public int hot;

    public LiveCloseInfo() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.room_id);
        // The times are longs and use writeLong and readLong; reading them with readInt would take
        // only four of the eight bytes and misalign every later field.
        dest.writeLong(this.start_time);
        dest.writeLong(this.end_time);
        dest.writeInt(this.total_question);
        dest.writeInt(this.hot);
    }

    protected LiveCloseInfo(Parcel in) {
        this.room_id = in.readInt();
        this.start_time = in.readLong();
        this.end_time = in.readLong();
        this.total_question = in.readInt();
        this.hot = in.readInt();
    }

    public static final Parcelable.Creator<LiveCloseInfo> CREATOR = new Parcelable.Creator<LiveCloseInfo>() {
        @Override
        public LiveCloseInfo createFromParcel(Parcel source) {
            return new LiveCloseInfo(source);
        }

        @Override
        public LiveCloseInfo[] newArray(int size) {
            return new LiveCloseInfo[size];
        }
    };
}
