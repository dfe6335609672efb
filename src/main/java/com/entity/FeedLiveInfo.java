/*
 * Live room feed entry with room id, live status, host user and a stat sign, passed between
 * components as a Parcel in a fixed four-value order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedLiveInfo implements Parcelable {

    public static final int STATUS_LIVE = 1;
    public static final int STATUS_LOOK_BACK = 2;

    public int room_id;
    public int live_status;
    public HZUserInfo user_info;
    /**
     * Starts as the empty string, but after a Parcel round trip it holds whatever was written,
     * including null.
     */
    public String statSign = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.room_id);
        dest.writeInt(this.live_status);
        dest.writeParcelable(this.user_info, flags);
        dest.writeString(this.statSign);
    }

    /**
     * This is the only constructor, so no no-argument form exists; it reads room_id, live_status,
     * user_info and statSign in the write order.
     */
    protected FeedLiveInfo(Parcel in) {
        this.room_id = in.readInt();
        this.live_status = in.readInt();
        this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.statSign = in.readString();
    }

    public static final Parcelable.Creator<FeedLiveInfo> CREATOR = new Parcelable.Creator<FeedLiveInfo>() {
        @Override
        public FeedLiveInfo createFromParcel(Parcel source) {
            return new FeedLiveInfo(source);
        }

        @Override
        public FeedLiveInfo[] newArray(int size) {
            return new FeedLiveInfo[size];
        }
    };
}
