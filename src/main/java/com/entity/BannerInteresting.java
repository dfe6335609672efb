/*
 * A card wrapper around one InterestingInfo item, which carries an id, a cover image, two titles
 * and a link. The outer writeToParcel hands the item to its own parcel code. InterestingInfo
 * writes its five strings in a fixed order that its Parcel constructor reads back.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 有趣
 */

public class BannerInteresting implements Parcelable {
    public InterestingInfo interesting;

    public BannerInteresting() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The item is written along with its class name, and a null item round-trips as null.
        dest.writeParcelable(this.interesting, flags);
    }

    protected BannerInteresting(Parcel in) {
        // Uses InterestingInfo's class loader so its CREATOR can be found.
        this.interesting = in.readParcelable(InterestingInfo.class.getClassLoader());
    }

    public static final Creator<BannerInteresting> CREATOR = new Creator<BannerInteresting>() {
        @Override
        public BannerInteresting createFromParcel(Parcel source) {
            return new BannerInteresting(source);
        }

        @Override
        public BannerInteresting[] newArray(int size) {
            return new BannerInteresting[size];
        }
    };

    /**
     * A static nested class, so it can be created without an outer instance. It has its own
     * CREATOR for readParcelable.
     */
    public static class InterestingInfo implements Parcelable {
        public String interesting_id;
        public String cover_pic_2_0_url;
        public String title;
        public String small_title;
        public String link;

        public InterestingInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.interesting_id);
            dest.writeString(this.cover_pic_2_0_url);
            dest.writeString(this.title);
            dest.writeString(this.small_title);
            dest.writeString(this.link);
        }

        /**
         * The reads must follow the write order. Swapping two of them would silently swap those
         * fields, for example title and small_title.
         */
        protected InterestingInfo(Parcel in) {
            this.interesting_id = in.readString();
            this.cover_pic_2_0_url = in.readString();
            this.title = in.readString();
            this.small_title = in.readString();
            this.link = in.readString();
        }

        public static final Creator<InterestingInfo> CREATOR = new Creator<InterestingInfo>() {
            @Override
            public InterestingInfo createFromParcel(Parcel source) {
                return new InterestingInfo(source);
            }

            @Override
            public InterestingInfo[] newArray(int size) {
                return new InterestingInfo[size];
            }
        };
    }

}
