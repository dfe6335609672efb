/*
 * Feed card for a signet entry, carrying the signet body, author, counter and share data through
 * Parcels. The outer class writes user_info, counter, signet_info and share_info in that order,
 * which is not the declaration order, and its constructor reads them back the same way. SignetInfo
 * handles its own eleven fields, with addtime as a long.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 印记的数据类型
 */
public class FeedSignetInfo  implements Parcelable {

    public ApiShareInfo share_info;
    public PhotoDeedInfo counter;
    public SignetInfo signet_info;
    public HZUserInfo user_info;


    /**
     * This is the only constructor in the class, so no no-argument form exists; signet_info is
     * rebuilt through SignetInfo's CREATOR, found via its class loader.
     */
    protected FeedSignetInfo(Parcel in) {
        user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        counter = in.readParcelable(PhotoDeedInfo.class.getClassLoader());
        signet_info = in.readParcelable(SignetInfo.class.getClassLoader());
        share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(user_info, flags);
        dest.writeParcelable(counter, flags);
        dest.writeParcelable(signet_info, flags);
        dest.writeParcelable(share_info, flags);
    }

    @Override
    public int describeContents() {
        return 0;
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

    /**
     * Static nested class, so it can be built without an outer instance; like the outer class, it
     * declares only the Parcel constructor.
     */
    public static class SignetInfo implements Parcelable{

        public String logo;
        public String type;
        public int is_liked;
        public String link;
        public long addtime;
        public String desc;
        public String label_title;
        public String id;
        public String nav_name;
        public String background;
        public int shareable;

        /**
         * Reads id, type, addtime, label_title, nav_name, desc, background, logo, link, is_liked
         * and shareable, an order unrelated to the declaration order. addtime must be read with
         * readLong because it was written as an eight-byte long.
         */
        protected SignetInfo(Parcel in) {
                id = in.readString();
                type = in.readString();
                addtime = in.readLong();
                label_title = in.readString();
                nav_name = in.readString();
                desc = in.readString();
                background = in.readString();
                logo = in.readString();
                link = in.readString();
                is_liked = in.readInt();
                shareable = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
                // Eleven values go out here, and the constructor above reads the same eleven in the same
                // order.
                dest.writeString(id);
                dest.writeString(type);
                dest.writeLong(addtime);
                dest.writeString(label_title);
                dest.writeString(nav_name);
                dest.writeString(desc);
                dest.writeString(background);
                dest.writeString(logo);
                dest.writeString(link);
                dest.writeInt(is_liked);
                dest.writeInt(shareable);
        }

        @Override
        public int describeContents() {
                return 0;
        }

        /**
         * readParcelable in the outer constructor uses this to rebuild signet_info.
         */
        public static final Creator<SignetInfo> CREATOR = new Creator<SignetInfo>() {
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
