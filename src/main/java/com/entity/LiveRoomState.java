/*
 * Records which live room is in use (its id, group id, whether it was destroyed, and its anchor)
 * and passes that state through an Android Parcel, field for field in declaration order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveRoomState implements Parcelable {

    public int liveRoomId;
    /**
     * Starts empty rather than null, but a parcel that stored null restores null here.
     */
    public String groupId = "";
    public boolean isDestroy;
    public HZUserInfo anchor;
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.liveRoomId);
        dest.writeString(this.groupId);
        // The flag travels as one byte, 1 or 0; on reading, any non-zero byte counts as true.
        dest.writeByte(this.isDestroy ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.anchor, flags);
    }

    public LiveRoomState() {
    }

    protected LiveRoomState(Parcel in) {
        this.liveRoomId = in.readInt();
        this.groupId = in.readString();
        this.isDestroy = in.readByte() != 0;
        this.anchor = in.readParcelable(HZUserInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<LiveRoomState> CREATOR = new Parcelable.Creator<LiveRoomState>() {
        @Override
        public LiveRoomState createFromParcel(Parcel source) {
            return new LiveRoomState(source);
        }

        @Override
        public LiveRoomState[] newArray(int size) {
            return new LiveRoomState[size];
        }
    };
}
