/*
 * Carries one page of share data (banners, articles, a tag list and the is_over int) so it can
 * pass through a Parcel. writeToParcel writes the four fields in a fixed order, and the Parcel
 * constructor reads them back in that same order. Adding or moving a field therefore means
 * changing both methods together.
 */
package com.lorroro.m.ui.acitivty.shareHome;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.m.ui.bean.BannerArticle;
import com.lorroro.m.ui.bean.ItemBannerInfo;
import com.lorroro.m.ui.bean.ShareTagsList;

import java.util.ArrayList;
import java.util.List;

public class ShareBase implements Parcelable {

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
     * Both lists are allocated before reading, so an unparcelled object always has non-null
     * bannerInfos and articles, though shareTagsList comes back null if null was written.
     */
    protected ShareBase(Parcel in) {
        this.bannerInfos = new ArrayList<ItemBannerInfo>();
        in.readList(this.bannerInfos, ItemBannerInfo.class.getClassLoader());
        this.articles = new ArrayList<BannerArticle>();
        in.readList(this.articles, BannerArticle.class.getClassLoader());
        this.shareTagsList = in.readParcelable(ShareTagsList.class.getClassLoader());
        this.is_over = in.readInt();
    }

    /**
     * Required by Parcelable; it builds instances through the protected Parcel constructor and
     * allocates arrays of the requested size.
     */
    public static final Parcelable.Creator<ShareBase> CREATOR = new Parcelable.Creator<ShareBase>() {
        @Override
        public ShareBase createFromParcel(Parcel source) {
            return new ShareBase(source);
        }

        @Override
        public ShareBase[] newArray(int size) {
            return new ShareBase[size];
        }
    };
}
