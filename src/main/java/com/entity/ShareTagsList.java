/*
 * Holds two lists of ShareTag and parcels them with writeList and readList. These tag each element
 * with its type instead of using the ShareTag CREATOR directly, so reading needs ShareTag's class
 * loader to resolve each element. dimens is always written and read before provinces.
 */
package com.entity;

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
        // Each list is allocated before readList fills it, so after unparceling neither field is
        // ever null.
        this.dimens = new ArrayList<ShareTag>();
        in.readList(this.dimens, ShareTag.class.getClassLoader());
        this.provinces = new ArrayList<ShareTag>();
        in.readList(this.provinces, ShareTag.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShareTagsList> CREATOR = new Parcelable.Creator<ShareTagsList>() {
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
