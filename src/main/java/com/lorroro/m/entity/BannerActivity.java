/*
 * Parcelable holder for an activity banner: activity info, a counter, joined users, cover pictures
 * and share info. The parcel carries activity_info, counter, join_user_list and cover_pic_list, in
 * that order. The users are written as a typed list with HZUserInfo.CREATOR, and the cover entries
 * go through writeList.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.ArrayList;

public class BannerActivity implements Parcelable {
    public InjoyActivity activity_info;
    public PhotoDeedInfo counter;
    public ArrayList<HZUserInfo> join_user_list = new ArrayList<>();
    public ArrayList<CoverPicInfo> cover_pic_list = new ArrayList<>();
    /**
     * Serializable rather than Parcelable, so writeList stores each entry by Java serialization
     * and readList deserializes it with this class's loader.
     */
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
    public ApiShareInfo share_info;

    public BannerActivity() {
    }

    protected BannerActivity(Parcel in) {
        this.activity_info = in.readParcelable(InjoyActivity.class.getClassLoader());
        this.counter = in.readParcelable(PhotoDeedInfo.class.getClassLoader());
        this.join_user_list = in.createTypedArrayList(HZUserInfo.CREATOR);
        // This is a fresh list that readList fills, so cover_pic_list is never null after a round
        // trip, even if null was written. In that same case join_user_list comes back null.
        this.cover_pic_list = new ArrayList<CoverPicInfo>();
        in.readList(this.cover_pic_list, CoverPicInfo.class.getClassLoader());
    }

    public static final Creator<BannerActivity> CREATOR = new Creator<BannerActivity>() {
        @Override
        public BannerActivity createFromParcel(Parcel source) {
            return new BannerActivity(source);
        }

        @Override
        public BannerActivity[] newArray(int size) {
            return new BannerActivity[size];
        }
    };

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
        dest.writeList(this.cover_pic_list);
    }
}
