/*
 * Holds a house's details, can be passed through an Android Parcel, and turns itself into a
 * form-style query string for a request. The Parcel writer and reader handle the six fields in one
 * matching order.
 */
package com.lorroro.m.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class HouseInfo implements Parcelable {
    public String aid;
    public String area;
    public String house_construction;
    public float house_size;
    public float house_stuff;
    public int designer;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.aid);
        dest.writeString(this.area);
        dest.writeString(this.house_construction);
        dest.writeFloat(this.house_size);
        dest.writeFloat(this.house_stuff);
        dest.writeInt(this.designer);
    }

    public HouseInfo() {
    }

    protected HouseInfo(Parcel in) {
        this.aid = in.readString();
        this.area = in.readString();
        this.house_construction = in.readString();
        this.house_size = in.readFloat();
        this.house_stuff = in.readFloat();
        this.designer = in.readInt();
    }

    public static final Parcelable.Creator<HouseInfo> CREATOR = new Parcelable.Creator<HouseInfo>() {
        @Override
        public HouseInfo createFromParcel(Parcel source) {
            return new HouseInfo(source);
        }

        @Override
        public HouseInfo[] newArray(int size) {
            return new HouseInfo[size];
        }
    };

    //封装请求字符串
    public String toRequestString() {
        // Starts with area as it is, with no key, then appends key=value pairs. Example: area A,
        // house_construction B, house_size 90f, house_stuff 12.5f, designer 1 and an empty aid
        // give A&house_construction=B&house_size=90.0&house_stuff=12.5&designer=1. A null string
        // field is written as null.
        StringBuilder builder = new StringBuilder();
        builder.append(area)
                .append("&house_construction")
                .append("=")
                .append(house_construction)
                .append("&house_size")
                .append("=")
                .append(house_size)
                .append("&house_stuff")
                .append("=")
                .append(house_stuff)
                .append("&designer")
                .append("=")
                .append(designer);

        // article_id is appended only when aid is non-null and non-empty.
        if (!TextUtils.isEmpty(aid)) {
            builder.append("&article_id")
                    .append("=")
                    .append(aid);
        }

        return builder.toString();
    }
}
