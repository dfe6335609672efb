/*
 * Carries four strings, pic_id, pic_org_id, thumb_pic_url and ori_pic_url, and makes them
 * Parcelable. writeToParcel writes them in declaration order. The Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.lorroro.m.ui.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class PublishPicInfo implements Parcelable {
    public String pic_id;
    public String pic_org_id;
    public String thumb_pic_url;
    public String ori_pic_url;

    public PublishPicInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pic_id);
        dest.writeString(this.pic_org_id);
        dest.writeString(this.thumb_pic_url);
        dest.writeString(this.ori_pic_url);
    }

    /**
     * The four reads must stay in writeToParcel's order. Because every field is a string, swapping
     * two lines raises no error and silently swaps their values.
     */
    protected PublishPicInfo(Parcel in) {
        this.pic_id = in.readString();
        this.pic_org_id = in.readString();
        this.thumb_pic_url = in.readString();
        this.ori_pic_url = in.readString();
    }

    public static final Parcelable.Creator<PublishPicInfo> CREATOR = new Parcelable.Creator<PublishPicInfo>() {
        @Override
        public PublishPicInfo createFromParcel(Parcel source) {
            return new PublishPicInfo(source);
        }

        @Override
        public PublishPicInfo[] newArray(int size) {
            return new PublishPicInfo[size];
        }
    };
}
