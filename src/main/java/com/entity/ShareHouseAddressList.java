/*
 * City list and previous search for a house address page, both nested Parcelables written with
 * their class names and read back in the same order with each class's own loader. Either may be
 * null, and a field written as null reads back as null.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class ShareHouseAddressList implements Parcelable {
    public DesignerSearchCity city_list;
    public DesignerSearchEntity prev_search;

    public static final Creator<ShareHouseAddressList> CREATOR = new Creator<ShareHouseAddressList>() {
        @Override
        public ShareHouseAddressList createFromParcel(Parcel source) {
            return new ShareHouseAddressList(source);
        }

        @Override
        public ShareHouseAddressList[] newArray(int size) {
            return new ShareHouseAddressList[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.city_list, flags);
        dest.writeParcelable(this.prev_search, flags);
    }

    public ShareHouseAddressList() {
    }

    protected ShareHouseAddressList(Parcel in) {
        this.city_list = in.readParcelable(DesignerSearchCity.class.getClassLoader());
        this.prev_search = in.readParcelable(DesignerSearchEntity.class.getClassLoader());
    }


}
