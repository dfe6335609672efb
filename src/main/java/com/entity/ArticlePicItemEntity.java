/*
 * Picture in an article, with goods and tag flags, several image URLs and a list of photo tags. It
 * is Parcelable: two ints, four strings and then the tag list are written and read in one fixed
 * order. toString shows every field except img_tags.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.ArrayList;

/**
 * 晒单 p文章 图片对象实体
 */
public class ArticlePicItemEntity implements Parcelable {
    public int has_goods;
    public int has_tags;
    @Expose
    public String pic_id;
    public String pic_url;
    public String thumb_pic_url;
    public String water_pic_url;
    public ArrayList<PhotoTag> img_tags = new ArrayList<>();

    @Override
    public String toString() {
        return "ArticlePicItemEntity{" +
                "has_goods=" + has_goods +
                ", has_tags=" + has_tags +
                ", pic_id='" + pic_id + '\'' +
                ", pic_url='" + pic_url + '\'' +
                ", thumb_pic_url='" + thumb_pic_url + '\'' +
                ", water_pic_url='" + water_pic_url + '\'' +
                '}';
    }

    public ArticlePicItemEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.has_goods);
        dest.writeInt(this.has_tags);
        dest.writeString(this.pic_id);
        dest.writeString(this.pic_url);
        dest.writeString(this.thumb_pic_url);
        dest.writeString(this.water_pic_url);
        dest.writeTypedList(this.img_tags);
    }

    /**
     * Reads in writeToParcel order. createTypedArrayList replaces the initial empty img_tags, so a
     * list written as null reads back as null rather than empty.
     */
    protected ArticlePicItemEntity(Parcel in) {
        this.has_goods = in.readInt();
        this.has_tags = in.readInt();
        this.pic_id = in.readString();
        this.pic_url = in.readString();
        this.thumb_pic_url = in.readString();
        this.water_pic_url = in.readString();
        this.img_tags = in.createTypedArrayList(PhotoTag.CREATOR);
    }

    public static final Parcelable.Creator<ArticlePicItemEntity> CREATOR = new Parcelable.Creator<ArticlePicItemEntity>() {
        @Override
        public ArticlePicItemEntity createFromParcel(Parcel source) {
            return new ArticlePicItemEntity(source);
        }

        @Override
        public ArticlePicItemEntity[] newArray(int size) {
            return new ArticlePicItemEntity[size];
        }
    };
}
