/*
 * Wraps a live-stream card: the guide, its author, share data, counters and related wiki items,
 * plus feed UI flags for selection, edit mode and whether the collect control shows. Parceling
 * writes the five nested Parcelables, then the three flags as bytes, then statSign, and the Parcel
 * constructor reads them back in that same order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 直播实体
 */

public class BannerGuide implements Parcelable {
    public LiveGuideInfo   guide_info;
    public HZUserInfo      user_info;
    public ApiShareInfo    share_info;
    public PhotoDeedInfo   counter;
    public WikiList        wiki_info;
    public boolean         isSelected;
    public boolean         editMode;
    /**
     * Starts true, so a newly built card shows the collect control unless a caller clears it.
     */
    public boolean         showCollect = true;
    public String          statSign; //用于统计点击直播的类型

    public BannerGuide() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.guide_info, flags);
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.share_info, flags);
        dest.writeParcelable(this.counter, flags);
        dest.writeParcelable(this.wiki_info, flags);
        // Each flag is stored as one byte, 1 for true and 0 for false.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeByte(this.editMode ? (byte) 1 : (byte) 0);
        dest.writeByte(this.showCollect ? (byte) 1 : (byte) 0);
        dest.writeString(this.statSign);
    }

    protected BannerGuide(Parcel in) {
        this.guide_info = in.readParcelable(LiveGuideInfo.class.getClassLoader());
        this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
        this.counter = in.readParcelable(PhotoDeedInfo.class.getClassLoader());
        this.wiki_info = in.readParcelable(WikiList.class.getClassLoader());
        // Any nonzero byte reads back as true, mirroring the 1/0 bytes written above.
        this.isSelected = in.readByte() != 0;
        this.editMode = in.readByte() != 0;
        this.showCollect = in.readByte() != 0;
        this.statSign = in.readString();
    }

    public static final Creator<BannerGuide> CREATOR = new Creator<BannerGuide>() {
        @Override
        public BannerGuide createFromParcel(Parcel source) {
            return new BannerGuide(source);
        }

        @Override
        public BannerGuide[] newArray(int size) {
            return new BannerGuide[size];
        }
    };
}
