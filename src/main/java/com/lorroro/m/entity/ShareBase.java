/*
 * Bundles banners, articles, a share tag list and an is_over flag, and carries them through
 * Android parcels in that order.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShareBase implements Parcelable {

    public List<ItemBannerInfo> bannerInfos;
    public List<BannerArticle> articles;
    public ShareTagsList shareTagsList;
    public int is_over;

    /**
     * Builds the debug string from each part's own toString.
     */
    @Override
    public String toString() {
        return "ShareBase{" +
                "bannerInfos=" + bannerInfos +
                ", articles=" + articles +
                ", shareTagsList=" + shareTagsList +
                ", is_over=" + is_over +
                '}';
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        // writeList sends each element through the parcel's generic value writer, which records
        // each element's kind before its data.
        dest.writeList(this.bannerInfos);
        dest.writeList(this.articles);
        dest.writeParcelable(this.shareTagsList, flags);
        dest.writeInt(this.is_over);
    }

    public ShareBase() {
    }

    /**
     * Each list is created before readList fills it because readList adds to the list it is
     * handed. A list written as null therefore comes back empty, not null.
     */
    protected ShareBase(Parcel in) {
        this.bannerInfos = new ArrayList<ItemBannerInfo>();
        in.readList(this.bannerInfos, ItemBannerInfo.class.getClassLoader());
        this.articles = new ArrayList<BannerArticle>();
        in.readList(this.articles, BannerArticle.class.getClassLoader());
        this.shareTagsList = in.readParcelable(ShareTagsList.class.getClassLoader());
        this.is_over = in.readInt();
    }

    public static final Creator<ShareBase> CREATOR = new Creator<ShareBase>() {
        @Override public ShareBase createFromParcel(Parcel source) {
            return new ShareBase(source);
        }

        @Override public ShareBase[] newArray(int size) {
            return new ShareBase[size];
        }
    };
}
