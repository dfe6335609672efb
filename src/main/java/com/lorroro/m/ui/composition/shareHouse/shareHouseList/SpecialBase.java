/*
 * Parcelable page of share-house data: filter groups, banners, guides and an is_over last-page
 * flag. The no-arg constructor starts all three lists empty. The Parcel constructor must read
 * fields in the order writeToParcel writes them (defaultList, is_over, banners, guides), because a
 * Parcel is read back strictly in write order.
 */
package com.lorroro.m.ui.composition.shareHouse.shareHouseList;

import android.os.Parcel;
import android.os.Parcelable;

import com.lorroro.m.entity.ItemBannerInfo;
import com.lorroro.m.entity.SpecialHouseParentEntity;

import java.util.ArrayList;
import java.util.List;

public class SpecialBase implements Parcelable {
    public List<SpecialHouseParentEntity> defaultList;
    public int is_over;
    public List<ItemBannerInfo> banners;
    public List<ItemBannerInfo> guides;

    public SpecialBase() {
        defaultList = new ArrayList<>();
        banners = new ArrayList<>();
        guides =  new ArrayList<>();
    }

    protected SpecialBase(Parcel in) {
        defaultList = in.createTypedArrayList(SpecialHouseParentEntity.CREATOR);
        is_over = in.readInt();
        banners = in.createTypedArrayList(ItemBannerInfo.CREATOR);
        guides = in.createTypedArrayList(ItemBannerInfo.CREATOR);
    }

    /**
     * Static field Android looks up to rebuild a SpecialBase, or an array of them, from a Parcel.
     */
    public static final Creator<SpecialBase> CREATOR = new Creator<SpecialBase>() {
        @Override
        public SpecialBase createFromParcel(Parcel in) {
            return new SpecialBase(in);
        }

        @Override
        public SpecialBase[] newArray(int size) {
            return new SpecialBase[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(defaultList);
        dest.writeInt(is_over);
        dest.writeTypedList(banners);
        dest.writeTypedList(guides);
    }
}
