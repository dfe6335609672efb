/*
 * Holds one home-feed item that can be passed between Android components as a Parcelable, and can
 * nest more items of the same type in list. A Parcel carries no field names, so writeToParcel and
 * the Parcel constructor must handle the fields in the same order. CREATOR is the entry point the
 * platform uses to rebuild an instance from a Parcel.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PhotoHomeInfo implements Parcelable{
    public int type;
    public String pic_url;
    public String id;
    public int index;
    public String banner;
    public String link;
    public String name;
    /**
     * Starts empty so callers can add children without a null check.
     */
    public List<PhotoHomeInfo> list = new ArrayList<>();
    public String scroll_id;
    public String statSign;

    public static final int BANNER_TYPE_IMAGE = 1;
    public static final int BANNER_TYPE_ROLLING = 2;

    public PhotoHomeInfo(){}

    protected PhotoHomeInfo(Parcel in) {
        type = in.readInt();
        pic_url = in.readString();
        id = in.readString();
        index = in.readInt();
        banner = in.readString();
        link = in.readString();
        name = in.readString();
        // readList appends into the list it is given, so a fresh list is made first; the class
        // loader lets each nested element be rebuilt as a PhotoHomeInfo.
        list = new ArrayList<>();
        in.readList(list, PhotoHomeInfo.class.getClassLoader());
        scroll_id = in.readString();
        statSign = in.readString();
    }

    public static final Creator<PhotoHomeInfo> CREATOR = new Creator<PhotoHomeInfo>() {
        @Override
        public PhotoHomeInfo createFromParcel(Parcel in) {
            return new PhotoHomeInfo(in);
        }

        @Override
        public PhotoHomeInfo[] newArray(int size) {
            return new PhotoHomeInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(type);
        dest.writeString(pic_url);
        dest.writeString(id);
        dest.writeInt(index);
        dest.writeString(banner);
        dest.writeString(link);
        dest.writeString(name);
        // writeList records each element's class and calls its writeToParcel, so nested children
        // are written by recursing through this same method.
        dest.writeList(list);
        dest.writeString(scroll_id);
        dest.writeString(statSign);
    }
}
