/*
 * Holds one discovery-feed banner entry and lets Android pass it between components as a Parcel.
 * The int code in type names the banner kind, and each kind has its own payload object among the
 * nested fields, any of which may be null. writeToParcel and the protected Parcel constructor,
 * reached through CREATOR, must handle the same fields in the same order: two ints, four strings,
 * then nine parcelables.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DiscoveryInfo implements Parcelable {
    /**
     * Banner-kind codes as distinct ints; 4 and 7 through 19 have no name here, and nothing in
     * this class checks type against the list.
     */
    public static final int BANNER_TYPE_INTERESTING     = 0;
    public static final int BANNER_TYPE_ALLHOUSE        = 1;
    public static final int BANNER_TYPE_GUIDE           = 2;
    public static final int BANNER_TYPE_ACTIVITY        = 3;
    public static final int BANNER_TYPE_BLANK = 5;
    public static final int BANNER_TYPE_QUESTION = 6;
    public static final int BANNER_TYPE_AD = 100;
    public static final int BANNER_TYPE_SPECIAL = 20;
    public int type;
    public String link;
    public String banner_id;
    public String article_id;
    public String bid;
    public HZUserInfo user_info;
    public BannerGuide guide;
    public BannerArticle article;
    public BannerArticleInfo article_info;
    public BannerInteresting interesting;
    public BlankInfo blank;
    public ArticleLivingAwards nice_living_awards;
    public BlankInfoDetail blank_info;
    public BannerAd ad;
    /**
     * Written second in the parcel, right after type, although it is declared last.
     */
    public int is_stop; //是否停留
    /**
     * No-arg constructor leaves every reference field null and both ints at zero, for callers that
     * fill the fields directly.
     */
    public DiscoveryInfo(){

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel order differs from the declaration order: is_stop follows type, and
        // nice_living_awards comes before interesting. Only the match with the reading constructor
        // matters.
        dest.writeInt(this.type);
        dest.writeInt(this.is_stop);
        dest.writeString(this.link);
        dest.writeString(this.banner_id);
        dest.writeString(this.article_id);
        dest.writeString(this.bid);
        // writeParcelable accepts null and records a null marker, so an absent payload comes back
        // as null after the round trip.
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

    /**
     * Reads the fields back strictly in write order; each parcelable read uses its own class's
     * loader so that class's CREATOR can be found.
     */
    protected DiscoveryInfo(Parcel in) {
        this.type = in.readInt();
        this.is_stop = in.readInt();
        this.link = in.readString();
        this.banner_id = in.readString();
        this.article_id = in.readString();
        this.bid = in.readString();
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

    /**
     * Entry point the Android framework uses to rebuild single instances and arrays from a Parcel.
     */
    public static final Creator<DiscoveryInfo> CREATOR = new Creator<DiscoveryInfo>() {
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
