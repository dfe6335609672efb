/*
 * Banner or ad slot data for the discovery page, where type tells a single image banner apart from
 * a rolling group. A rolling entry can hold child entries of the same class in list, so the parcel
 * form is recursive. writeToParcel writes the list with writeList, and the Parcel constructor
 * rebuilds it with readList before reading the two trailing strings.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * 说明：发现页的广告位数据
 * <p>
 */
public class PhotoHomeInfo implements Parcelable {

    public static final int BANNER_TYPE_IMAGE = 1;
    /** 广告滚动类型头 */
    public static final int BANNER_TYPE_ROLLING = 2;

    public int type;
    public String pic_url;
    public String id;
    public int index;
    public String banner;
    public String link;
    public String name;
    /**
     * Starts empty rather than null, so callers can add children directly. Each child may itself
     * hold a nested list.
     */
    public List<PhotoHomeInfo> list = new ArrayList<>();
    public String scroll_id;
    public String statSign;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeString(this.pic_url);
        dest.writeString(this.id);
        dest.writeInt(this.index);
        dest.writeString(this.banner);
        dest.writeString(this.link);
        dest.writeString(this.name);
        dest.writeList(this.list);
        dest.writeString(this.scroll_id);
        dest.writeString(this.statSign);
    }

    public PhotoHomeInfo() {
    }

    protected PhotoHomeInfo(Parcel in) {
        this.type = in.readInt();
        this.pic_url = in.readString();
        this.id = in.readString();
        this.index = in.readInt();
        this.banner = in.readString();
        this.link = in.readString();
        this.name = in.readString();
        // A fresh list is needed because readList appends into the list it is given.
        // PhotoHomeInfo's class loader lets the parcel find each child's CREATOR.
        this.list = new ArrayList<PhotoHomeInfo>();
        in.readList(this.list, PhotoHomeInfo.class.getClassLoader());
        this.scroll_id = in.readString();
        this.statSign = in.readString();
    }

    public static final Parcelable.Creator<PhotoHomeInfo> CREATOR = new Parcelable.Creator<PhotoHomeInfo>() {
        @Override
        public PhotoHomeInfo createFromParcel(Parcel source) {
            return new PhotoHomeInfo(source);
        }

        @Override
        public PhotoHomeInfo[] newArray(int size) {
            return new PhotoHomeInfo[size];
        }
    };
}
