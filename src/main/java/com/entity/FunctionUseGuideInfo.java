/*
 * Feature guide banner data with texts, an icon, a background color, a button, a link, a stat sign
 * and a diary id, sent between components as a Parcel.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 功能使用引导图
 */
public class FunctionUseGuideInfo implements Parcelable {

    public String title;
    public String subtitle;
    public String icon;
    public String bgcolor;
    public String button_title;
    public String link;
    public String statSign;
    public String diary_id;

    /**
     * Empty constructor for code that fills the public fields directly; every field starts null.
     */
    public FunctionUseGuideInfo() {
    }



    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.subtitle);
        dest.writeString(this.icon);
        dest.writeString(this.button_title);
        dest.writeString(this.link);
        // bgcolor is written after link, not in declaration order; the Parcel constructor reads it
        // at the same position.
        dest.writeString(this.bgcolor);
        dest.writeString(this.statSign);
        dest.writeString(this.diary_id);
    }

    /**
     * Reads the eight strings in write order; because all of them are strings, a mismatch would
     * not fail but would put values in the wrong fields, such as bgcolor landing in link.
     */
    protected FunctionUseGuideInfo(Parcel in) {
        this.title = in.readString();
        this.subtitle = in.readString();
        this.icon = in.readString();
        this.button_title = in.readString();
        this.link = in.readString();
        this.bgcolor = in.readString();
        this.statSign = in.readString();
        this.diary_id = in.readString();
    }

    public static final Parcelable.Creator<FunctionUseGuideInfo> CREATOR = new Parcelable.Creator<FunctionUseGuideInfo>() {
        @Override
        public FunctionUseGuideInfo createFromParcel(Parcel source) {
            return new FunctionUseGuideInfo(source);
        }

        @Override
        public FunctionUseGuideInfo[] newArray(int size) {
            return new FunctionUseGuideInfo[size];
        }
    };
}
