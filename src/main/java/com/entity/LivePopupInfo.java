/*
 * Bundles what is needed to show a live room in a popup (room id, pull URL, cover image,
 * column_identy, owner flag and statSign) and moves it through an Android Parcel. writeToParcel
 * and the Parcel constructor handle the six fields in declaration order; changing one side without
 * the other misreads every later field.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LivePopupInfo implements Parcelable {
    public int room_id;
    public String pull_url;
    public String cover_img;
    public String column_identy;
    public int is_owner;//是否是主播，1是，0不是
    public String statSign;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.room_id);
        dest.writeString(this.pull_url);
        dest.writeString(this.cover_img);
        dest.writeString(this.column_identy);
        // Stored as a plain int, so values other than 1 and 0 pass through unchanged.
        dest.writeInt(this.is_owner);
        dest.writeString(this.statSign);
    }

    public LivePopupInfo() {
    }

    protected LivePopupInfo(Parcel in) {
        this.room_id = in.readInt();
        this.pull_url = in.readString();
        this.cover_img = in.readString();
        this.column_identy = in.readString();
        this.is_owner = in.readInt();
        this.statSign = in.readString();
    }

    public static final Parcelable.Creator<LivePopupInfo> CREATOR = new Parcelable.Creator<LivePopupInfo>() {
        @Override
        public LivePopupInfo createFromParcel(Parcel source) {
            return new LivePopupInfo(source);
        }

        @Override
        public LivePopupInfo[] newArray(int size) {
            return new LivePopupInfo[size];
        }
    };
}
