/*
 * Bundles a signet item with its user, counters and share data, and parcels it; SignetInfo is also
 * reused as a field of EmblemAdorn. FeedSignetInfo writes user_info, counter, signet_info and
 * share_info and its Parcel constructor reads them back in that order, while SignetInfo handles
 * its own eleven fields. Neither class declares a no-argument constructor; each has only a
 * protected one that takes a Parcel.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FeedSignetInfo implements Parcelable {


    public HZUserInfo user_info;
    public PhotoDeedInfo counter;
    public SignetInfo signet_info;
    public ApiShareInfo share_info;


    /**
     * Reads the four nested objects in the same order writeToParcel writes them; each
     * readParcelable call uses its type's class loader to locate that type's CREATOR.
     */
    protected FeedSignetInfo(Parcel in) {
        this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.counter = in.readParcelable(PhotoDeedInfo.class.getClassLoader());
        this.signet_info = in.readParcelable(SignetInfo.class.getClassLoader());
        this.share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
    }

    public static final Creator<FeedSignetInfo> CREATOR = new Creator<FeedSignetInfo>() {
        @Override
        public FeedSignetInfo createFromParcel(Parcel in) {
            return new FeedSignetInfo(in);
        }

        @Override
        public FeedSignetInfo[] newArray(int size) {
            return new FeedSignetInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.counter, flags);
        dest.writeParcelable(this.signet_info, flags);
        dest.writeParcelable(this.share_info, flags);
    }


    /**
     * Static nested, so it can be parceled and created without a FeedSignetInfo; EmblemAdorn holds
     * it that way.
     */
    public static class SignetInfo implements Parcelable {

        public String id;
        public String type;
        /**
         * addtime is a long and goes through writeLong and readLong, unlike the string fields
         * around it; switching one side to int would misalign every later field.
         */
        public long addtime;
        public String label_title;
        public String nav_name;
        public String desc;
        public String background; //背景
        public String logo; //右侧圆形图片
        public String link;
        public int is_liked;// 0: 没有点赞 1: 有点赞
        /**
         * shareable is an int written after is_liked, and both are read with readInt, so their
         * order is part of the parcel layout.
         */
        public int shareable; //是否可以分享


        /**
         * Reads in the order id, type, addtime, label_title, nav_name, desc, background, logo,
         * link, is_liked, shareable. This must mirror writeToParcel.
         */
        protected SignetInfo(Parcel in) {
            this.id = in.readString();
            this.type = in.readString();
            this.addtime = in.readLong();
            this.label_title = in.readString();
            this.nav_name = in.readString();
            this.desc = in.readString();
            this.background = in.readString();
            this.logo = in.readString();
            this.link = in.readString();
            this.is_liked = in.readInt();
            this.shareable = in.readInt();
        }


        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.id);
            dest.writeString(this.type);
            dest.writeLong(this.addtime);
            dest.writeString(this.label_title);
            dest.writeString(this.nav_name);
            dest.writeString(this.desc);
            dest.writeString(this.background);
            dest.writeString(this.logo);
            dest.writeString(this.link);
            dest.writeInt(this.is_liked);
            dest.writeInt(this.shareable);
        }

        public static final Parcelable.Creator<SignetInfo> CREATOR = new Parcelable.Creator<SignetInfo>() {
            @Override
            public SignetInfo createFromParcel(Parcel in) {
                return new SignetInfo(in);
            }

            @Override
            public SignetInfo[] newArray(int size) {
                return new SignetInfo[size];
            }
        };
    }
}
