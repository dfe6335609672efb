/*
 * Holds lottery help flags and a list of draw-time choices, and flattens both into an Android
 * Parcel so they can pass between components. writeToParcel and the Parcel constructor must handle
 * the same fields in the same order: three ints, then the typed DrawTime list, whose entries go
 * through DrawTime's own writeToParcel and CREATOR.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class LiveLotteryTip implements Parcelable {

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.password_help);
        dest.writeInt(this.prize_name_help);
        dest.writeInt(this.prize_num_help);
        // A null list is written as a length of -1 and read back as null, so a round trip can
        // yield null instead of the empty list the field starts with.
        dest.writeTypedList(this.draw_time_limit);
    }

    public LiveLotteryTip() {
    }

    protected LiveLotteryTip(Parcel in) {
        this.password_help = in.readInt();
        this.prize_name_help = in.readInt();
        this.prize_num_help = in.readInt();
        this.draw_time_limit = in.createTypedArrayList(DrawTime.CREATOR);
    }

    public static final Parcelable.Creator<LiveLotteryTip> CREATOR = new Parcelable.Creator<LiveLotteryTip>() {
        @Override
        public LiveLotteryTip createFromParcel(Parcel source) {
            return new LiveLotteryTip(source);
        }

        @Override
        public LiveLotteryTip[] newArray(int size) {
            return new LiveLotteryTip[size];
        }
    };

    public int password_help;//暗号帮助
    public int prize_name_help;//奖品名称帮助
    public int prize_num_help;//发放数量帮助
    public List<DrawTime> draw_time_limit = new ArrayList<>();//抽奖选择时间

    public static class DrawTime implements Parcelable {
        public String draw_time;
        public int time;

        public DrawTime(int time) {
            this.time = time;
            // Integer division drops the remainder: time 90 gives "1分钟后" and time 59 gives "0分钟后".
            this.draw_time = (time / 60)+"分钟后";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.draw_time);
            dest.writeInt(this.time);
        }

        /**
         * The label is read back as it was stored, not rebuilt from time, so it keeps whatever
         * text was written.
         */
        protected DrawTime(Parcel in) {
            this.draw_time = in.readString();
            this.time = in.readInt();
        }

        public static final Creator<DrawTime> CREATOR = new Creator<DrawTime>() {
            @Override
            public DrawTime createFromParcel(Parcel source) {
                return new DrawTime(source);
            }

            @Override
            public DrawTime[] newArray(int size) {
                return new DrawTime[size];
            }
        };
    }
}
