/*
 * Bundles an activity's info, counters, joined users, cover pictures and share info, and makes the
 * bundle parcelable. Nested Parcelable fields are written with writeParcelable and the user list
 * as a typed list. The cover pictures are Serializable rather than Parcelable and go through the
 * generic writeList. The Parcel constructor reads them back in that order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerActivity implements Parcelable {

    public InjoyActivity activity_info;
    public PhotoDeedInfo counter;
    public ArrayList<HZUserInfo> join_user_list = new ArrayList<>();
    public ArrayList<CoverPicInfo> cover_pic_list = new ArrayList<>();
    public ApiShareInfo share_info;

    public static class CoverPicInfo implements Serializable {
        public String o_nphone;
        public String sq_thumb;

        @Override
        public String toString() {
            return "CoverPicInfo{" +
                    "o_nphone='" + o_nphone + '\'' +
                    ", sq_thumb='" + sq_thumb + '\'' +
                    '}';
        }
    }

    public BannerActivity() {
    }

    @Override
    public String toString() {
        return "BannerActivity{" +
                " cover_pic_list=" + cover_pic_list +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.activity_info, flags);
        dest.writeParcelable(this.counter, flags);
        dest.writeTypedList(this.join_user_list);
        // writeList writes each CoverPicInfo as a generic value, so it goes through Java
        // serialization; this needs the Serializable marker on CoverPicInfo.
        dest.writeList(this.cover_pic_list);
    }

    protected BannerActivity(Parcel in) {
        this.activity_info = in.readParcelable(InjoyActivity.class.getClassLoader());
        this.counter = in.readParcelable(PhotoDeedInfo.class.getClassLoader());
        this.join_user_list = in.createTypedArrayList(HZUserInfo.CREATOR);
        // readList appends into an existing list, so a fresh ArrayList is made first; the class
        // loader lets the Parcel resolve CoverPicInfo when deserializing.
        this.cover_pic_list = new ArrayList<>();
        in.readList(this.cover_pic_list, CoverPicInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<BannerActivity> CREATOR = new Parcelable.Creator<BannerActivity>() {
        @Override
        public BannerActivity createFromParcel(Parcel source) {
            return new BannerActivity(source);
        }

        @Override
        public BannerActivity[] newArray(int size) {
            return new BannerActivity[size];
        }
    };
}
