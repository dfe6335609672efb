/*
 * Holds a post's activity counts (comments, likes, favorites, shares, reads, answers, follows,
 * replies, photos and joiner) and makes them Parcelable. Nine of the ten counts pass through a
 * Parcel, written and read in the same order; joiner does not.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoDeedInfo implements Parcelable {
    public int comments;//评论量
    public int like;//喜欢量
    public int favorite;//收藏量
    public int share;//分享量
    public int read;//阅读量
    public int answer;//回答量
    public int follow;//关注贴子量
    public int joiner;//回答总数,装修情况
    public int reply;

    public int photo_count;//图片数量

    public PhotoDeedInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.comments);
        dest.writeInt(this.like);
        dest.writeInt(this.favorite);
        dest.writeInt(this.share);
        dest.writeInt(this.read);
        dest.writeInt(this.answer);
        dest.writeInt(this.follow);
        dest.writeInt(this.reply);
        dest.writeInt(this.photo_count);
    }

    protected PhotoDeedInfo(Parcel in) {
        this.comments = in.readInt();
        this.like = in.readInt();
        this.favorite = in.readInt();
        this.share = in.readInt();
        this.read = in.readInt();
        this.answer = in.readInt();
        this.follow = in.readInt();
        this.reply = in.readInt();
        this.photo_count = in.readInt();
    }

    public static final Parcelable.Creator<PhotoDeedInfo> CREATOR = new Parcelable.Creator<PhotoDeedInfo>() {
        // Overrides the creator's own toString with a fixed literal, which says nothing about any
        // PhotoDeedInfo.
        @Override
        public String toString() {
            return "$classname{}";
        }

        @Override
        public PhotoDeedInfo createFromParcel(Parcel source) {
            return new PhotoDeedInfo(source);
        }

        @Override
        public PhotoDeedInfo[] newArray(int size) {
            return new PhotoDeedInfo[size];
        }
    };

    @Override
    public String toString() {
        return "PhotoDeedInfo{" +
                "comment=" + comments +
                ", like=" + like +
                ", favorite=" + favorite +
                ", share=" + share +
                ", read=" + read +
                ", answer=" + answer +
                ", follow=" + follow +
                ", reply=" + reply +
                ", joiner=" + joiner +
                ", photo_count=" + photo_count +
                '}';
    }
}
