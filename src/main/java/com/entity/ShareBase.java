/*
 * Share page content: banner items, articles, a tag list and an is_over flag, parcelled between
 * screens, with toString listing every field for logging. Both lists go through writeList, so each
 * element is written with its type and read back with the matching class loader.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShareBase implements Parcelable {
    public static final Creator<ShareBase> CREATOR = new Creator<ShareBase>() {
        @Override
        public ShareBase createFromParcel(Parcel source) {
            return new ShareBase(source);
        }

        @Override
        public ShareBase[] newArray(int size) {
            return new ShareBase[size];
        }
    };
    public List<ItemBannerInfo> bannerInfos;
    public List<BannerArticle> articles;
    public ShareTagsList shareTagsList;
    public int is_over;

    @Override
    public String toString() {
        return "ShareBase{" +
                "bannerInfos=" + bannerInfos +
                ", articles=" + articles +
                ", shareTagsList=" + shareTagsList +
                ", is_over=" + is_over +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.bannerInfos);
        dest.writeList(this.articles);
        dest.writeParcelable(this.shareTagsList, flags);
        dest.writeInt(this.is_over);
    }

    public ShareBase() {
    }

    /**
     * Each list is created fresh and then filled, so after unparcelling bannerInfos and articles
     * are never null, at worst empty.
     */
    protected ShareBase(Parcel in) {
        this.bannerInfos = new ArrayList<ItemBannerInfo>();
        in.readList(this.bannerInfos, ItemBannerInfo.class.getClassLoader());
        this.articles = new ArrayList<BannerArticle>();
        in.readList(this.articles, BannerArticle.class.getClassLoader());
        this.shareTagsList = in.readParcelable(ShareTagsList.class.getClassLoader());
        this.is_over = in.readInt();
    }


}
