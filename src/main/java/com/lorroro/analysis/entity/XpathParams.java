/*
 * Mutable payload of four Strings (xpath, statSign, channel and time) that can be sent as a
 * request body or passed between Android components as a Parcelable.
 */
package com.lorroro.analysis.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class XpathParams implements Parcelable {
    public String xpath;
    public String statSign;
    public String channel;
    public String time;

    public XpathParams(String xpath, String statSign, String channel, String time) {
        this.xpath = xpath;
        this.statSign = statSign;
        this.channel = channel;
        this.time = time;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the four Strings in declaration order; the Parcel constructor below must read them
     * back in exactly this order, or values land in the wrong fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.xpath);
        dest.writeString(this.statSign);
        dest.writeString(this.channel);
        dest.writeString(this.time);
    }

    /**
     * Leaves all four fields null until the caller assigns them.
     */
    public XpathParams() {
    }

    protected XpathParams(Parcel in) {
        this.xpath = in.readString();
        this.statSign = in.readString();
        this.channel = in.readString();
        this.time = in.readString();
    }

    public static final Parcelable.Creator<XpathParams> CREATOR = new Parcelable.Creator<XpathParams>() {
        @Override
        public XpathParams createFromParcel(Parcel source) {
            return new XpathParams(source);
        }

        @Override
        public XpathParams[] newArray(int size) {
            return new XpathParams[size];
        }
    };
}
