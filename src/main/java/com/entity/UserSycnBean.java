/*
 * Carries a user id together with a ban-result flag and a follow flag, and passes them through
 * Android Parcels in the order uid, result_isban, is_follow.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class UserSycnBean implements Parcelable{
    /**
     * uid : 5611
     * result_isban : 1
     * is_follow : 1
     */
    public String uid;
    /**
     * Both flags start at -1, so a flag that was never set can be told apart from 0 or 1.
     */
    public int result_isban = -1;
    public int is_follow = -1;

    public UserSycnBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeInt(this.result_isban);
        dest.writeInt(this.is_follow);
    }

    /**
     * Reads the three fields back in write order. The default -1 survives the round trip
     * unchanged.
     */
    protected UserSycnBean(Parcel in) {
        this.uid = in.readString();
        this.result_isban = in.readInt();
        this.is_follow = in.readInt();
    }

    public static final Creator<UserSycnBean> CREATOR = new Creator<UserSycnBean>() {
        @Override
        public UserSycnBean createFromParcel(Parcel source) {
            return new UserSycnBean(source);
        }

        @Override
        public UserSycnBean[] newArray(int size) {
            return new UserSycnBean[size];
        }
    };
}
