/*
 * Carries the settings of a live lucky draw plus its id and times, and is serialised two ways: by
 * Gson through the @Expose marks, and by Android Parcel through writeToParcel and the Parcel
 * constructor, which write and read all eight fields in one fixed order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

public class LiveLuckyDrawInfo implements Parcelable {

    @Expose
    public String password;
    @Expose
    public int need_follow;
    @Expose
    public String prize_name;
    @Expose
    public String prize_num;
    @Expose
    public int choice_time;
    public long lottery_id=-1;
    public long start_time;
    public long draw_time;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings may be null; writeString stores null and readString returns null for it.
        dest.writeString(this.password);
        dest.writeInt(this.need_follow);
        dest.writeString(this.prize_name);
        dest.writeString(this.prize_num);
        dest.writeInt(this.choice_time);
        dest.writeLong(this.lottery_id);
        dest.writeLong(this.start_time);
        dest.writeLong(this.draw_time);
    }

    public LiveLuckyDrawInfo() {
    }

    protected LiveLuckyDrawInfo(Parcel in) {
        this.password = in.readString();
        this.need_follow = in.readInt();
        this.prize_name = in.readString();
        this.prize_num = in.readString();
        this.choice_time = in.readInt();
        this.lottery_id = in.readLong();
        this.start_time = in.readLong();
        this.draw_time = in.readLong();
    }

    public static final Parcelable.Creator<LiveLuckyDrawInfo> CREATOR = new Parcelable.Creator<LiveLuckyDrawInfo>() {
        @Override
        public LiveLuckyDrawInfo createFromParcel(Parcel source) {
            return new LiveLuckyDrawInfo(source);
        }

        @Override
        public LiveLuckyDrawInfo[] newArray(int size) {
            return new LiveLuckyDrawInfo[size];
        }
    };
}
