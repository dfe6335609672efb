/*
 * Describes one guide item with ids, type, texts, counts, flags, cover images and an addtime. All
 * sixteen fields go through a Parcel in declaration order.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveGuideInfo implements Parcelable {
    public String guide_id;
    public String id;
    public int guide_type;
    public String title;
    public String subhead;
    public int number;
    /**
     * is_liked and is_favorited are ints copied as they are; nothing in this class reads them as
     * booleans.
     */
    public int is_liked;
    public int is_favorited;
    public String admin_tag;
    public String cover_pic_url;
    public String cover_pic_2_0_url;
    /**
     * A long, so it is written with writeLong and read with readLong; reading it with readInt
     * would take only part of it and shift every later field.
     */
    public long addtime;
    public String thumb_pic_url;
    public String share_desc;
    public String description;
    public String remark;

    public LiveGuideInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(guide_id);
        dest.writeString(id);
        dest.writeInt(guide_type);
        dest.writeString(title);
        dest.writeString(subhead);
        dest.writeInt(number);
        dest.writeInt(is_liked);
        dest.writeInt(is_favorited);
        dest.writeString(admin_tag);
        dest.writeString(cover_pic_url);
        dest.writeString(cover_pic_2_0_url);
        dest.writeLong(addtime);
        dest.writeString(thumb_pic_url);
        dest.writeString(share_desc);
        dest.writeString(description);
        dest.writeString(remark);
    }

    /**
     * Reads in exactly the write order. The ints guide_type, number, is_liked and is_favorited sit
     * between strings, so moving one line without its partner in writeToParcel puts every later
     * value in the wrong field.
     */
    protected LiveGuideInfo(Parcel in) {
        this.guide_id = in.readString();
        this.id = in.readString();
        this.guide_type = in.readInt();
        this.title = in.readString();
        this.subhead = in.readString();
        this.number = in.readInt();
        this.is_liked = in.readInt();
        this.is_favorited = in.readInt();
        this.admin_tag = in.readString();
        this.cover_pic_url = in.readString();
        this.cover_pic_2_0_url = in.readString();
        this.addtime = in.readLong();
        this.thumb_pic_url = in.readString();
        this.share_desc = in.readString();
        this.description = in.readString();
        this.remark = in.readString();
    }

    public static final Creator<LiveGuideInfo> CREATOR = new Creator<LiveGuideInfo>() {
        @Override
        public LiveGuideInfo createFromParcel(Parcel source) {
            return new LiveGuideInfo(source);
        }

        @Override
        public LiveGuideInfo[] newArray(int size) {
            return new LiveGuideInfo[size];
        }
    };
}
