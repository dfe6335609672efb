/*
 * Wraps one ItemBannerInfo with an int type and a statSign, parcelling the nested banner first and
 * the two plain fields after it.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ItemBannerInfoNew implements Parcelable {
    public ItemBannerInfo banner;
    public int type;
    public String statSign;

    public ItemBannerInfoNew() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null banner is written as a null marker and read back as null. On read, its class
        // loader is passed so the nested type can be found.
        dest.writeParcelable(this.banner, flags);
        dest.writeInt(this.type);
        dest.writeString(this.statSign);
    }

    protected ItemBannerInfoNew(Parcel in) {
        this.banner = in.readParcelable(ItemBannerInfo.class.getClassLoader());
        this.type = in.readInt();
        this.statSign = in.readString();
    }

    public static final Parcelable.Creator<ItemBannerInfoNew> CREATOR = new Parcelable.Creator<ItemBannerInfoNew>() {
        @Override
        public ItemBannerInfoNew createFromParcel(Parcel source) {
            return new ItemBannerInfoNew(source);
        }

        @Override
        public ItemBannerInfoNew[] newArray(int size) {
            return new ItemBannerInfoNew[size];
        }
    };
}
