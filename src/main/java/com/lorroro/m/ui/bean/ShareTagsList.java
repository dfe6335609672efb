/*
 * Carries two ShareTag lists, dimens and provinces, through a Parcel with the untyped
 * writeList/readList pair rather than typed lists.
 */
package com.lorroro.m.ui.bean;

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
        // writeList stores each element's class along with it, so every ShareTag is written
        // through its own writeToParcel. dimens goes first, and the constructor must read it
        // first.
        dest.writeList(this.dimens);
        dest.writeList(this.provinces);
    }

    public ShareTagsList() {
    }

    /**
     * Each list is created before readList fills it. ShareTag's class loader is passed so that the
     * stored class names can be resolved when the elements are rebuilt.
     */
    protected ShareTagsList(Parcel in) {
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
