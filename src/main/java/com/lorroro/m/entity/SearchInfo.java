/*
 * Holds the filter state for a case search and carries it through Android parcels. The query
 * fields start as empty strings, the _name fields as default "all" labels, and the _title fields
 * as short heading labels. writeToParcel and the Parcel constructor move all seventeen values in
 * one fixed order.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchInfo implements Parcelable {
    public String province = "";
    public String size_min = "";
    public String size_max = "";
    public String room = "";
    public String is_designer = "";
    public String is_example = "";
    public String is_exemplar = "";

    public int type = 0;

    public String province_name = "全部地区";
    public String room_name = "全部户型";
    public String size = "全部面积";
    public String tag_name = "全部案例";

    public String province_title = "地区";
    public String room_title = "户型";
    public String size_title = "面积";
    public String tag_title = "更多";

    public boolean isJump = false;

    public SearchInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order is the wire format: seven query strings, the int type, four name labels,
     * four title labels, then isJump.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.province);
        dest.writeString(this.size_min);
        dest.writeString(this.size_max);
        dest.writeString(this.room);
        dest.writeString(this.is_designer);
        dest.writeString(this.is_example);
        dest.writeString(this.is_exemplar);
        dest.writeInt(this.type);
        dest.writeString(this.province_name);
        dest.writeString(this.room_name);
        dest.writeString(this.size);
        dest.writeString(this.tag_name);
        dest.writeString(this.province_title);
        dest.writeString(this.room_title);
        dest.writeString(this.size_title);
        dest.writeString(this.tag_title);
        // isJump travels as a single byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isJump ? (byte) 1 : (byte) 0);
    }

    /**
     * The field initializers run first, and every read then overwrites them. A string written as
     * null therefore comes back null, not as its default label.
     */
    protected SearchInfo(Parcel in) {
        this.province = in.readString();
        this.size_min = in.readString();
        this.size_max = in.readString();
        this.room = in.readString();
        this.is_designer = in.readString();
        this.is_example = in.readString();
        this.is_exemplar = in.readString();
        this.type = in.readInt();
        this.province_name = in.readString();
        this.room_name = in.readString();
        this.size = in.readString();
        this.tag_name = in.readString();
        this.province_title = in.readString();
        this.room_title = in.readString();
        this.size_title = in.readString();
        this.tag_title = in.readString();
        this.isJump = in.readByte() != 0;
    }

    public static final Creator<SearchInfo> CREATOR = new Creator<SearchInfo>() {
        @Override
        public SearchInfo createFromParcel(Parcel source) {
            return new SearchInfo(source);
        }

        @Override
        public SearchInfo[] newArray(int size) {
            return new SearchInfo[size];
        }
    };
}
