package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Describes one suggested search tag with its view count, title, keyword and tracking value, plus
 * two flags. Both booleans travel as single bytes, 1 for true and 0 for false, and any nonzero
 * byte reads back as true.
 */
public class PublishSearchTagEntity implements Parcelable {

    /**
     * views : 123456
     * title : 随手晒花花草草
     * keyword : 专家点评
     * isfirst : 连续搜索第一个
     * stat_sign :
     */

    public String views;
    public String title;
    public String keyword;
    public boolean isfirst = false;
    public String statSign;

    /**
     * isShow has no counterpart in the sample data above, yet it is parcelled too, so its state
     * survives a trip through a Bundle or Intent.
     */
    public boolean isShow = false;

    public PublishSearchTagEntity() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.views);
        dest.writeString(this.title);
        dest.writeString(this.keyword);
        dest.writeByte(this.isfirst ? (byte) 1 : (byte) 0);
        // statSign sits between the two flag bytes, so the constructor must read string, byte,
        // string, byte in that order.
        dest.writeString(this.statSign);
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
    }

    protected PublishSearchTagEntity(Parcel in) {
        this.views = in.readString();
        this.title = in.readString();
        this.keyword = in.readString();
        this.isfirst = in.readByte() != 0;
        this.statSign = in.readString();
        this.isShow = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PublishSearchTagEntity> CREATOR = new Creator<PublishSearchTagEntity>() {
        @Override
        public PublishSearchTagEntity createFromParcel(Parcel source) {
            return new PublishSearchTagEntity(source);
        }

        @Override
        public PublishSearchTagEntity[] newArray(int size) {
            return new PublishSearchTagEntity[size];
        }
    };
}
