/*
 * Holds search filter state and makes it Parcelable. Filter values are strings that start empty,
 * and paired *_name and *_title strings start with non-empty default labels. There is also an int
 * type and an isJump flag. writeToParcel and the Parcel constructor, used by CREATOR, move the
 * fields in declaration order, so a new field needs a write and a read at the same position.
 */
package com.lorroro.m.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchInfo implements Parcelable {

    /**
     * Filter values start as empty strings rather than null, so a freshly built instance can be
     * compared or concatenated without null checks.
     */
    public String province = "";
    public String size_min = "";
    public String size_max = "";
    public String room = "";
    public String is_designer = "";
    public String is_example = "";
    public int type = 0;//0 正常加载，1 第一次加载
    /**
     * The *_name fields start with labels meaning "all" for each filter, and the *_title fields
     * start with short heading labels.
     */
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

    /**
     * Reads six strings, the int type, eight strings, then the isJump byte, the same sequence
     * writeToParcel uses. The values read here overwrite the field initializers' defaults.
     */
    protected SearchInfo(Parcel in) {
        province = in.readString();
        size_min = in.readString();
        size_max = in.readString();
        room = in.readString();
        is_designer = in.readString();
        is_example = in.readString();
        type = in.readInt();
        province_name = in.readString();
        room_name = in.readString();
        size = in.readString();
        tag_name = in.readString();
        province_title = in.readString();
        room_title = in.readString();
        size_title = in.readString();
        tag_title = in.readString();
        isJump = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province);
        dest.writeString(size_min);
        dest.writeString(size_max);
        dest.writeString(room);
        dest.writeString(is_designer);
        dest.writeString(is_example);
        dest.writeInt(type);
        dest.writeString(province_name);
        dest.writeString(room_name);
        dest.writeString(size);
        dest.writeString(tag_name);
        dest.writeString(province_title);
        dest.writeString(room_title);
        dest.writeString(size_title);
        dest.writeString(tag_title);
        // isJump travels as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (isJump ? 1 : 0));
    }

    public static final Creator<SearchInfo> CREATOR = new Creator<SearchInfo>() {
        @Override
        public SearchInfo createFromParcel(Parcel in) {
            return new SearchInfo(in);
        }

        @Override
        public SearchInfo[] newArray(int size) {
            return new SearchInfo[size];
        }
    };
}
