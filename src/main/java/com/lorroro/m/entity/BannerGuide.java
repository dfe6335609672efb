/*
 * Parcelable holder for a guide item with guide info, user info, a counter, share info and three
 * display flags.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerGuide implements Parcelable {

    public LiveGuideInfo guide_info;
    public HZUserInfo user_info;

    public boolean showCollect = true;

    public PhotoDeedInfo counter;
    public boolean isSelected;//是否选中（状态）
    public boolean editMode;//编辑模式

    public ApiShareInfo share_info;
    public BannerGuide() {
    }

    /**
     * Reads guide_info, user_info and share_info in the order writeToParcel writes them. Every
     * other field keeps its initial value, so a rebuilt copy has showCollect true and isSelected
     * and editMode false.
     */
    protected BannerGuide(Parcel in) {
        this.guide_info = in.readParcelable(LiveGuideInfo.class.getClassLoader());
        this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<BannerGuide> CREATOR = new Parcelable.Creator<BannerGuide>() {
        @Override
        public BannerGuide createFromParcel(Parcel source) {
            return new BannerGuide(source);
        }

        @Override
        public BannerGuide[] newArray(int size) {
            return new BannerGuide[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.guide_info, flags);
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.share_info, flags);
    }



}
