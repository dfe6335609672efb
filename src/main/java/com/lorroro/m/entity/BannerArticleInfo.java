/*
 * Parcelable summary of one article: ids, title and house strings, cover urls, counts and flags as
 * ints, two long times, and three more strings. The parcel holds ten strings, five ints, two longs
 * and three strings, in field order. The constructor reads that same sequence.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerArticleInfo
        implements Parcelable {
    public String area;
    public String article_id; //文章id
    public String aid;
    public String title; //标题
    public String operation_title;
    public String house_construction; //房屋构造
    public String house_size; //装修面积
    public String house_type;  //房屋类别
    public String cover_pic_url; //封面图url
    public String cover_pic_2_0_url; //封面图url
    /**
     * These plain ints default to 0, so an unset count or flag reads back as 0 and never as null.
     */
    public int photo_count;
    public int status;
    public int is_example;
    public int is_liked;
    public int is_favorited;
    /**
     * addtime and edittime are longs here and are written with writeLong. Reading either one with
     * readInt would take only part of its bytes and misalign every value after it.
     */
    public long addtime;
    public long edittime;
    public String thumb_pic_url;
    public String text;
    public String remark;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each slot's type matters as much as the order: the constructor must call readString,
        // readInt or readLong exactly where this method called the matching writer.
        dest.writeString(this.area);
        dest.writeString(this.article_id);
        dest.writeString(this.aid);
        dest.writeString(this.title);
        dest.writeString(this.operation_title);
        dest.writeString(this.house_construction);
        dest.writeString(this.house_size);
        dest.writeString(this.house_type);
        dest.writeString(this.cover_pic_url);
        dest.writeString(this.cover_pic_2_0_url);
        dest.writeInt(this.photo_count);
        dest.writeInt(this.status);
        dest.writeInt(this.is_example);
        dest.writeInt(this.is_liked);
        dest.writeInt(this.is_favorited);
        dest.writeLong(this.addtime);
        dest.writeLong(this.edittime);
        dest.writeString(this.thumb_pic_url);
        dest.writeString(this.text);
        dest.writeString(this.remark);
    }

    public BannerArticleInfo() {
    }

    /**
     * Every field is assigned from the parcel, so the rebuilt copy matches the written one field
     * for field.
     */
    protected BannerArticleInfo(Parcel in) {
        this.area = in.readString();
        this.article_id = in.readString();
        this.aid = in.readString();
        this.title = in.readString();
        this.operation_title = in.readString();
        this.house_construction = in.readString();
        this.house_size = in.readString();
        this.house_type = in.readString();
        this.cover_pic_url = in.readString();
        this.cover_pic_2_0_url = in.readString();
        this.photo_count = in.readInt();
        this.status = in.readInt();
        this.is_example = in.readInt();
        this.is_liked = in.readInt();
        this.is_favorited = in.readInt();
        this.addtime = in.readLong();
        this.edittime = in.readLong();
        this.thumb_pic_url = in.readString();
        this.text = in.readString();
        this.remark = in.readString();
    }

    public static final Parcelable.Creator<BannerArticleInfo> CREATOR = new Parcelable.Creator<BannerArticleInfo>() {
        @Override
        public BannerArticleInfo createFromParcel(Parcel source) {
            return new BannerArticleInfo(source);
        }

        @Override
        public BannerArticleInfo[] newArray(int size) {
            return new BannerArticleInfo[size];
        }
    };
}
