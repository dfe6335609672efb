/*
 * List of authorized users plus share info for sharing decoration content, parcelled between
 * screens. The user list uses typed writing, so the reader rebuilds it with HZUserInfo.CREATOR; a
 * list written as null comes back null, replacing the empty default. share_info follows the list
 * in both write and read order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class ShareDecorationInfo implements Parcelable {
    public List<HZUserInfo> auth_list = new ArrayList<>();
    public ApiShareInfo share_info;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.auth_list);
        dest.writeParcelable(this.share_info, flags);
    }

    public ShareDecorationInfo() {
    }

    protected ShareDecorationInfo(Parcel in) {
        this.auth_list = in.createTypedArrayList(HZUserInfo.CREATOR);
        this.share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
    }

    public static final Parcelable.Creator<ShareDecorationInfo> CREATOR = new Parcelable.Creator<ShareDecorationInfo>() {
        @Override
        public ShareDecorationInfo createFromParcel(Parcel source) {
            return new ShareDecorationInfo(source);
        }

        @Override
        public ShareDecorationInfo[] newArray(int size) {
            return new ShareDecorationInfo[size];
        }
    };
}
