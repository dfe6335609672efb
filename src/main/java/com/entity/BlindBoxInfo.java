/*
 * Pairs a user record with lottery prize details and moves both through Android Parcels. The outer
 * object writes user_info and then lottery_info as nested Parcelables, and each is read back with
 * its own class loader. Both classes declare only a constructor that takes a Parcel, so in this
 * code instances come from a CREATOR.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BlindBoxInfo implements Parcelable {

    public HZUserInfo user_info;

    public LotteryInfo lottery_info;

    public static class LotteryInfo implements Parcelable {

        public String link;
        public String desc;
        public String logo;
        public String name;
        public String prize_img;
        public String prize_price;
        public String prize_title;

        /**
         * 奖品类型
         */
        public int prize_type;

        /**
         * link is read last, to match writeToParcel, even though it is declared first. Keep both
         * methods in the same order when adding fields.
         */
        protected LotteryInfo(Parcel in) {
            desc = in.readString();
            logo = in.readString();
            name = in.readString();
            prize_img = in.readString();
            prize_price = in.readString();
            prize_title = in.readString();
            prize_type = in.readInt();
            link = in.readString();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(desc);
            dest.writeString(logo);
            dest.writeString(name);
            dest.writeString(prize_img);
            dest.writeString(prize_price);
            dest.writeString(prize_title);
            dest.writeInt(prize_type);
            dest.writeString(link);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<LotteryInfo> CREATOR = new Creator<LotteryInfo>() {
            @Override
            public LotteryInfo createFromParcel(Parcel in) {
                return new LotteryInfo(in);
            }

            @Override
            public LotteryInfo[] newArray(int size) {
                return new LotteryInfo[size];
            }
        };
    }

    protected BlindBoxInfo(Parcel in) {
        // Each nested object needs its class loader so the Parcel can find the right CREATOR.
        user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        lottery_info = in.readParcelable(LotteryInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user_info, flags);
        dest.writeParcelable(lottery_info, flags);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Rebuilds the outer object and, through its constructor, the nested LotteryInfo.
     */
    public static final Creator<BlindBoxInfo> CREATOR = new Creator<BlindBoxInfo>() {
        @Override
        public BlindBoxInfo createFromParcel(Parcel in) {
            return new BlindBoxInfo(in);
        }

        @Override
        public BlindBoxInfo[] newArray(int size) {
            return new BlindBoxInfo[size];
        }
    };
}
