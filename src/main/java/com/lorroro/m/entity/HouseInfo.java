/*
 * Holds a house's facts, makes them Parcelable and builds a query-string fragment from them.
 * writeToParcel and the Parcel constructor share one order: three strings, two floats, one int.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class HouseInfo implements Parcelable {
    //房子信息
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

    public static final Parcelable.Creator <HouseInfo> CREATOR = new Parcelable.Creator <HouseInfo>() {
        public HouseInfo createFromParcel(Parcel source) {
            return new HouseInfo(source);
        }

        public HouseInfo[] newArray(int size) {
            return new HouseInfo[size];
        }
    };

    /**
     * Starts with the raw area value, adds each other field as &key=value, and adds article_id
     * only when aid is non-empty. Example: area "a", house_construction "b", house_size 90,
     * house_stuff 1.5, designer 1 and aid null give
     * a&house_construction=b&house_size=90.0&house_stuff=1.5&designer=1. Floats print with a
     * decimal point, a null string field appears as the text null, and values are not URL-encoded.
     */
    public String toRequestString() {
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

        if (!TextUtils.isEmpty(aid)) {
            builder.append("&article_id")
                    .append("=")
                    .append(aid);
        }
        return builder.toString();
    }


}
