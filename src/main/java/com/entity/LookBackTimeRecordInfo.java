/*
 * Tracks playback time of a look-back session for one room: total time and interval, progress, a
 * state from the four STATE_ constants, and daily playing totals. It can be passed through an
 * Android Parcel, but only part of it travels.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LookBackTimeRecordInfo implements Parcelable {

    /**
     * States run from 0 to 3; a new object starts at STATE_PREPARE.
     */
    public static final int STATE_PREPARE = 0;
    public static final int STATE_RUNNING = 1;
    public static final int STATE_PAUSE = 2;
    public static final int STATE_COMPLETE = 3;

    public int repeatTime; //总共播放时间
    public int interval;   //播放时间间隔
    public int currentProgress;//当前进度
    public int currentState = STATE_PREPARE; //状态
    public boolean hasReduce = false;
    public int roomId = -1;
    public long startTime;
    public int from;
    /**
     * These last three fields are not written to the parcel, so a restored copy has lastPlayTime
     * and currentDayPlayTime at 0 and currentDayPlayTimeComplete false.
     */
    public long lastPlayTime = 0; //上次播放的时间
    public long currentDayPlayTime = 0;//当天播放的时间
    public boolean currentDayPlayTimeComplete = false;//当天限制播放时间是否已满
    /**
     * Takes its values as given, with no range checks; progress, state and the daily fields keep
     * their defaults.
     */
    public LookBackTimeRecordInfo(int roomId, int repeatTime, int interval, long startTime, int from) {
        this.roomId = roomId;
        this.repeatTime = repeatTime;
        this.interval = interval;
        this.startTime = startTime;
        this.from = from;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here, starting with currentState, must match the Parcel constructor exactly,
        // since values are read back by position.
        dest.writeInt(this.currentState);
        dest.writeInt(this.repeatTime);
        dest.writeInt(this.interval);
        dest.writeInt(this.currentProgress);
        dest.writeByte(this.hasReduce ? (byte) 1 : (byte) 0);
        dest.writeInt(this.roomId);
        dest.writeLong(this.startTime);
        dest.writeInt(this.from);
    }

    protected LookBackTimeRecordInfo(Parcel in) {
        this.currentState = in.readInt();
        this.repeatTime = in.readInt();
        this.interval = in.readInt();
        this.currentProgress = in.readInt();
        this.hasReduce = in.readByte() != 0;
        this.roomId = in.readInt();
        this.startTime = in.readLong();
        this.from = in.readInt();
    }

    public static final Parcelable.Creator<LookBackTimeRecordInfo> CREATOR = new Parcelable.Creator<LookBackTimeRecordInfo>() {
        @Override
        public LookBackTimeRecordInfo createFromParcel(Parcel source) {
            return new LookBackTimeRecordInfo(source);
        }

        @Override
        public LookBackTimeRecordInfo[] newArray(int size) {
            return new LookBackTimeRecordInfo[size];
        }
    };
}
