/*
 * Parcelable holder for two lists of ShareTag, dimens and provinces. writeToParcel writes dimens
 * before provinces, and the Parcel constructor reads them back in that same order into newly
 * created ArrayLists, so swapping either side would fill the wrong field.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShareTagsList implements Parcelable {

    public List<ShareTag> dimens;
    public List<ShareTag> provinces;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(this.dimens);
        dest.writeList(this.provinces);
    }

    public ShareTagsList() {
    }

    protected ShareTagsList(Parcel in) {
        this.dimens = new ArrayList<ShareTag>();
        // readList appends into the list it is given, which is why an empty list is created first;
        // ShareTag's class loader lets Parcel find the class of each stored element.
        in.readList(this.dimens, ShareTag.class.getClassLoader());
        this.provinces = new ArrayList<ShareTag>();
        in.readList(this.provinces, ShareTag.class.getClassLoader());
    }

    public static final Creator<ShareTagsList> CREATOR = new Creator<ShareTagsList>() {
        @Override
        public ShareTagsList createFromParcel(Parcel source) {
            return new ShareTagsList(source);
        }

        @Override
        public ShareTagsList[] newArray(int size) {
            return new ShareTagsList[size];
        }
    };
}
