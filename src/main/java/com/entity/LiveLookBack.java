/*
 * Describes a recorded live room, with room id and title, an HZUserInfo, play and cover URLs,
 * start and end times as strings, a hot count and a stat string; it parcels these in declaration
 * order and nests user_info as a Parcelable.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveLookBack implements Parcelable {
    /**
     * These defaults mark an instance not yet filled: room_id -1 and an empty title.
     */
    public int room_id = -1;
    public String room_title = "";
    public HZUserInfo user_info;
    public String play_url; // -- 播放地址
    public String cover_img ; //-- 封面图
    public String start_time;
    public String end_time;
    public int hot;
    public String statSign;

    public LiveLookBack() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.room_id);
        dest.writeString(this.room_title);
        // writeParcelable stores the object's class name before its data, and writes a null marker
        // when user_info is null.
        dest.writeParcelable(this.user_info, flags);
        dest.writeString(this.play_url);
        dest.writeString(this.cover_img);
        dest.writeString(this.start_time);
        dest.writeString(this.end_time);
        dest.writeInt(this.hot);
        dest.writeString(this.statSign);
    }

    protected LiveLookBack(Parcel in) {
        this.room_id = in.readInt();
        this.room_title = in.readString();
        // readParcelable needs a class loader that can find HZUserInfo to rebuild it from the
        // stored class name; a null marker gives back null.
        this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.play_url = in.readString();
        this.cover_img = in.readString();
        this.start_time = in.readString();
        this.end_time = in.readString();
        this.hot = in.readInt();
        this.statSign = in.readString();
    }

    public static final Creator<LiveLookBack> CREATOR = new Creator<LiveLookBack>() {
        @Override
        public LiveLookBack createFromParcel(Parcel source) {
            return new LiveLookBack(source);
        }

        @Override
        public LiveLookBack[] newArray(int size) {
            return new LiveLookBack[size];
        }
    };
}
