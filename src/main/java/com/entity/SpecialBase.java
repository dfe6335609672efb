/*
 * Bundles a list of filter groups, an expiry flag and two banner lists, and moves them through a
 * Parcel. The three lists are written as typed lists, so the Parcel constructor rebuilds them with
 * the element classes' CREATORs in the same order: defaultList, is_over, banners, guides.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class SpecialBase implements Parcelable {
    public List<SpecialHouseParentEntity> defaultList = new ArrayList<>();
    /**
     * 0 是否过期
     */
    public int is_over;
    public List<ItemBannerInfo> banners = new ArrayList<>();
    public List<ItemBannerInfo> guides = new ArrayList<>();

    public SpecialBase() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must mirror the constructor. banners and guides both hold
        // ItemBannerInfo, so swapping them here would swap them on the receiving side with no
        // error.
        dest.writeTypedList(this.defaultList);
        dest.writeInt(this.is_over);
        dest.writeTypedList(this.banners);
        dest.writeTypedList(this.guides);
    }

    protected SpecialBase(Parcel in) {
        this.defaultList = in.createTypedArrayList(SpecialHouseParentEntity.CREATOR);
        this.is_over = in.readInt();
        this.banners = in.createTypedArrayList(ItemBannerInfo.CREATOR);
        this.guides = in.createTypedArrayList(ItemBannerInfo.CREATOR);
    }

    public static final Creator<SpecialBase> CREATOR = new Creator<SpecialBase>() {
        @Override
        public SpecialBase createFromParcel(Parcel source) {
            return new SpecialBase(source);
        }

        @Override
        public SpecialBase[] newArray(int size) {
            return new SpecialBase[size];
        }
    };
}
