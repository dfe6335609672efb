/*
 * Search filter state that travels between screens in a Parcel: raw filter values sent with the
 * request (province, size range, room, flags) alongside the display names and tab titles shown in
 * the filter bar. Raw values default to empty strings and display fields to Chinese labels meaning
 * "all" or the tab name. writeToParcel and the Parcel constructor must keep the same field order,
 * with isJump last as a byte.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 文件描述：搜索Info实体类
 */
public class SearchInfo implements Parcelable {
    public String province = "";//省份
    public String size_min = "";
    public String size_max = "";
    public String room = "";//户型
    public String is_designer = "";//是否认证设计
    public String is_example = "";//是否优选案例
    public String is_exemplar = "";//是否优秀交付
    public int type;//selecttype
    public String province_name = "全部地区";
    public String room_name = "全部户型";
    public String size = "全部面积";
    public String tag_name = "全部案例";
    public String province_title = "地区";
    public String room_title = "户型";
    public String size_title = "面积";
    public String tag_title = "更多";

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
        // The boolean is written as one byte, 1 for true and 0 for false; the reader turns any
        // nonzero byte back into true.
        dest.writeByte(this.isJump ? (byte) 1 : (byte) 0);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; reordering one side without
     * the other shifts every later value. Strings written as null come back null, overriding the
     * non-null defaults.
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

    public SearchInfo() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Declared after the parcel code but still part of it: it is the last value written and read.
     */
    public boolean isJump = false;//是否跳转其他的列表页,例如案例
}
