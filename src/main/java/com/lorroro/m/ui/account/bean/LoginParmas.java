/*
 * Carries login-screen options (phone number, WeChat-installed flag, entry source and
 * designer-registration flag) between components as a Parcelable.
 */
package com.lorroro.m.ui.account.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class LoginParmas implements Parcelable {


    public LoginParmas() {
    }

    public String phoneNumber;
    public boolean isWechatInstall;
    /**
     * Holds "default" only for objects built with the no-arg constructor. Unparcelling overwrites
     * it with whatever was written, null included.
     */
    public String from="default";
    public boolean designerRegist;



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order differs from the field order, and the Parcel constructor must read in
        // exactly this order. Each boolean is stored as one byte, 1 for true and 0 for false.
        dest.writeString(this.phoneNumber);
        dest.writeString(this.from);
        dest.writeByte(this.designerRegist ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isWechatInstall ? (byte) 1 : (byte) 0);
    }

    protected LoginParmas(Parcel in) {
        this.phoneNumber = in.readString();
        this.from = in.readString();
        this.designerRegist = in.readByte() != 0;
        this.isWechatInstall = in.readByte() != 0;
    }

    public static final Parcelable.Creator<LoginParmas> CREATOR = new Parcelable.Creator<LoginParmas>() {
        @Override
        public LoginParmas createFromParcel(Parcel source) {
            return new LoginParmas(source);
        }

        @Override
        public LoginParmas[] newArray(int size) {
            return new LoginParmas[size];
        }
    };
}
