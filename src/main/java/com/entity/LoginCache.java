/*
 * Caches details of a past login (type, phone number, area code, avatar and nick) as an Android
 * Parcelable, writing and reading the five strings in declaration order. The two extra
 * constructors fill only some fields and leave the rest null.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginCache implements Parcelable {
    public String loginType;
    public String phoneNum;
    public String areaCode;
    public String avatar;
    public String nick;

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

    public LoginCache() {
    }

    protected LoginCache(Parcel in) {
        this.loginType = in.readString();
        this.phoneNum = in.readString();
        this.areaCode = in.readString();
        this.avatar = in.readString();
        this.nick = in.readString();
    }

    public static final Parcelable.Creator<LoginCache> CREATOR = new Parcelable.Creator<LoginCache>() {
        @Override
        public LoginCache createFromParcel(Parcel source) {
            return new LoginCache(source);
        }

        @Override
        public LoginCache[] newArray(int size) {
            return new LoginCache[size];
        }
    };

    /**
     * Sets type, phone and area code only; avatar and nick stay null until assigned.
     */
    public LoginCache(String loginType, String phoneNum, String areaCode) {
        this.loginType = loginType;
        this.phoneNum = phoneNum;
        this.areaCode = areaCode;
    }

    /**
     * Sets just the login type; every other field stays null.
     */
    public LoginCache(String loginType) {
        this.loginType = loginType;
    }
}
