/*
 * Holds one discovery feed entry and parcels it. Its type code picks which optional part, such as
 * guide, article, interesting, blank or ad, carries the content. writeToParcel writes the two
 * ints, then the four strings, then nine nested Parcelables, an order that differs from the field
 * declarations. The Parcel constructor mirrors that exact order. Each nested part goes through
 * writeParcelable, so any of them may be null and comes back null.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscoveryInfo implements Parcelable {
    /**
     * 1全屋案例,
     * 2装修攻略,
     * 0美图推荐(兴趣测试)
     * 5 区块
     * 100广告
     **/
    public final static int BANNER_TYPE_INTERESTING = 0;
    public final static int BANNER_TYPE_ALLHOUSE = 1;
    public final static int BANNER_TYPE_GUIDE = 2;
    public final static int BANNER_TYPE_ACTIVITY = 3;
    public final static int BANNER_TYPE_BLANK = 5;
    public final static int BANNER_TYPE_QUESTION = 6;
    /**
     * BANNER_TYPE_AD is 100, far from the 0 to 6 run of the other codes, so codes added below 100
     * will not collide with it.
     */
    public final static int BANNER_TYPE_AD = 100;

    public int type;
    public HZUserInfo user_info;
    public BannerGuide guide;
    public BannerArticle article;
    public BannerArticleInfo article_info;
    public ArticleLivingAwards nice_living_awards;
    public BannerInteresting interesting;
    public String article_id;
    public String bid;//区块id
    public BlankInfo blank;
    public BlankInfoDetail blank_info;

    public String banner_id;
    public BannerAd ad;
    public int is_stop; // 1表示stop,广告专用
    public String link;


    public DiscoveryInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Fields go out grouped by kind rather than in declaration order. Reordering here without
        // changing the reader shifts every later value.
        dest.writeInt(this.type);
        dest.writeInt(this.is_stop);
        dest.writeString(this.link);
        dest.writeString(this.banner_id);

        dest.writeString(this.article_id);
        dest.writeString(this.bid);
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.guide, flags);
        dest.writeParcelable(this.article, flags);
        dest.writeParcelable(this.article_info, flags);
        dest.writeParcelable(this.nice_living_awards, flags);
        dest.writeParcelable(this.interesting, flags);
        dest.writeParcelable(this.blank, flags);
        dest.writeParcelable(this.blank_info, flags);
        dest.writeParcelable(this.ad, flags);
    }

    protected DiscoveryInfo(Parcel in) {
        this.type = in.readInt();
        this.is_stop = in.readInt();
        this.link = in.readString();
        this.banner_id = in.readString();

        this.article_id = in.readString();
        this.bid = in.readString();
        // Each readParcelable uses the loader of the field's declared class, so the class name
        // recorded by writeParcelable can be resolved.
        this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.guide = in.readParcelable(BannerGuide.class.getClassLoader());
        this.article = in.readParcelable(BannerArticle.class.getClassLoader());
        this.article_info = in.readParcelable(BannerArticleInfo.class.getClassLoader());
        this.nice_living_awards = in.readParcelable(ArticleLivingAwards.class.getClassLoader());
        this.interesting = in.readParcelable(BannerInteresting.class.getClassLoader());
        this.blank = in.readParcelable(BlankInfo.class.getClassLoader());
        this.blank_info = in.readParcelable(BlankInfoDetail.class.getClassLoader());
        this.ad = in.readParcelable(BannerAd.class.getClassLoader());
    }

    public static final Parcelable.Creator<DiscoveryInfo> CREATOR = new Parcelable.Creator<DiscoveryInfo>() {
        @Override
        public DiscoveryInfo createFromParcel(Parcel source) {
            return new DiscoveryInfo(source);
        }

        @Override
        public DiscoveryInfo[] newArray(int size) {
            return new DiscoveryInfo[size];
        }
    };
}
