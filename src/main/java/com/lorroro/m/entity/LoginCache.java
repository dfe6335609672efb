/*
 * Records a login type with an optional phone number, area code, avatar and nickname, and passes
 * all five strings through a Parcel in declaration order.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginCache implements Parcelable {

    public String loginType;

    public String phoneNum;
    public String areaCode;

    public String avatar;
    public String nick;

    public LoginCache() {
    }

    /**
     * Sets type, phone and area code; avatar and nick stay null until set.
     */
    public LoginCache(String loginType, String phoneNum, String areaCode) {
        this.loginType = loginType;
        this.phoneNum = phoneNum;
        this.areaCode = areaCode;
    }

    /**
     * Sets only loginType; the other four strings stay null and are written to the parcel as
     * nulls.
     */
    public LoginCache(String loginType) {
        this.loginType = loginType;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.loginType);
        dest.writeString(this.phoneNum);
        dest.writeString(this.areaCode);
        dest.writeString(this.avatar);
        dest.writeString(this.nick);
    }

    protected LoginCache(Parcel in) {
        this.loginType = in.readString();
        this.phoneNum = in.readString();
        this.areaCode = in.readString();
        this.avatar = in.readString();
        this.nick = in.readString();
    }

    public static final Creator<LoginCache> CREATOR = new Creator<LoginCache>() {
        @Override
        public LoginCache createFromParcel(Parcel source) {
            return new LoginCache(source);
        }

        @Override
        public LoginCache[] newArray(int size) {
            return new LoginCache[size];
        }
    };
}
