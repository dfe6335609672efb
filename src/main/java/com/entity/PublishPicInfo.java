/*
 * Holds one picture's ids and its thumbnail and full-size URLs, and packs them into a Parcel as
 * four strings. The write and read sides use the same order, pic_id, pic_org_id, thumb_pic_url,
 * ori_pic_url; swapping two lines on one side only would silently put a URL into an id field.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PublishPicInfo implements Parcelable {

    /**
     * pic_id : 5670
     * pic_org_id : 5670
     * thumb_pic_url : 缩略图地址
     * ori_pic_url : 原图地址
     */

    public String pic_id;
    public String pic_org_id;
    public String thumb_pic_url;
    public String ori_pic_url;

    public PublishPicInfo() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pic_id);
        dest.writeString(this.pic_org_id);
        dest.writeString(this.thumb_pic_url);
        dest.writeString(this.ori_pic_url);
    }

    /**
     * Null fields survive the round trip, since readString returns null for a string that was
     * written as null.
     */
    protected PublishPicInfo(Parcel in) {
        this.pic_id = in.readString();
        this.pic_org_id = in.readString();
        this.thumb_pic_url = in.readString();
        this.ori_pic_url = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PublishPicInfo> CREATOR = new Creator<PublishPicInfo>() {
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
