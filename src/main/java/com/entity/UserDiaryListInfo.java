/*
 * Wraps a diary summary together with a statistics sign so both can be passed through Android
 * Parcels. CREATOR builds each copy through the Parcel constructor, which reads back what
 * writeToParcel wrote.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserDiaryListInfo implements Parcelable {
    public UserDiaryInfo diary_info;
    public String statSign;

    public static final Creator<UserDiaryListInfo> CREATOR = new Creator<UserDiaryListInfo>() {
        @Override
        public UserDiaryListInfo createFromParcel(Parcel in) {
            return new UserDiaryListInfo(in);
        }

        @Override
        public UserDiaryListInfo[] newArray(int size) {
            return new UserDiaryListInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only statSign goes into the parcel, so a copy rebuilt through CREATOR has diary_info set
        // to null.
        dest.writeString(statSign);
    }


    protected UserDiaryListInfo(Parcel in) {
        statSign = in.readString();
    }

}
