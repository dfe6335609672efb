/*
 * Holds one banner entry that wraps a single InterestingInfo, and both classes can be passed
 * between Android components as a Parcel. Each writeToParcel writes its fields in a fixed order,
 * and the matching Parcel constructor reads them back in that same order. The CREATOR fields are
 * what the platform calls to rebuild an object, or an array of them, from a Parcel.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerInteresting implements Parcelable {
    public InterestingInfo interesting;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the nested object's class name before its fields, so
        // readParcelable can rebuild it later; a null field is written as null and comes back as
        // null.
        dest.writeParcelable(this.interesting, flags);
    }

    public BannerInteresting() {
    }

    protected BannerInteresting(Parcel in) {
        // The InterestingInfo class loader lets readParcelable resolve the class name that
        // writeParcelable stored to InterestingInfo's CREATOR.
        this.interesting = in.readParcelable(InterestingInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<BannerInteresting> CREATOR = new Parcelable.Creator<BannerInteresting>() {
        @Override
        public BannerInteresting createFromParcel(Parcel source) {
            return new BannerInteresting(source);
        }

        @Override
        public BannerInteresting[] newArray(int size) {
            return new BannerInteresting[size];
        }
    };

    public static class InterestingInfo implements Parcelable{
        public String interesting_id;
        public String cover_pic_2_0_url;
        public String title;
        public String small_title;
        public String link;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // The five strings go out in this order, and the Parcel constructor below must read
            // them in exactly the same order, or each field picks up a neighbour's value.
            dest.writeString(this.interesting_id);
            dest.writeString(this.cover_pic_2_0_url);
            dest.writeString(this.title);
            dest.writeString(this.small_title);
            dest.writeString(this.link);
        }

        public InterestingInfo() {
        }

        protected InterestingInfo(Parcel in) {
            this.interesting_id = in.readString();
            this.cover_pic_2_0_url = in.readString();
            this.title = in.readString();
            this.small_title = in.readString();
            this.link = in.readString();
        }

        public static final Parcelable.Creator<InterestingInfo> CREATOR = new Parcelable.Creator<InterestingInfo>() {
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
