/*
 * Groups a list of PhotoTagModule objects with a list of ChannelBean objects for Parcel transfer.
 * Modules go out as a typed list rebuilt through PhotoTagModule.CREATOR, and channels go out as a
 * generic list read back with ChannelBean's class loader.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class PhotoTagIndex implements Parcelable {
    public static final Parcelable.Creator<PhotoTagIndex> CREATOR = new Parcelable.Creator<PhotoTagIndex>() {
        @Override
        public PhotoTagIndex createFromParcel(Parcel source) {
            return new PhotoTagIndex(source);
        }

        @Override
        public PhotoTagIndex[] newArray(int size) {
            return new PhotoTagIndex[size];
        }
    };
    public List<ChannelBean> channelBeans;
    public List<PhotoTagModule> list;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.list);
        dest.writeList(this.channelBeans);
    }

    public PhotoTagIndex() {
    }

    protected PhotoTagIndex(Parcel in) {
        this.list = in.createTypedArrayList(PhotoTagModule.CREATOR);
        // The target list is created before readList fills it, so channelBeans is never null after
        // unparceling, even if it was null when written.
        this.channelBeans = new ArrayList();
        in.readList(this.channelBeans, ChannelBean.class.getClassLoader());
    }
}
