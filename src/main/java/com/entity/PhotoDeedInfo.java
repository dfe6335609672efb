/*
 * Counters for one content item, such as comments, likes, favorites, shares, reads, answers and
 * follows, that can be passed between Android components as a Parcel. writeToParcel and the Parcel
 * constructor move the fourteen int counters in one fixed order, and CREATOR calls that
 * constructor, so the two methods must change together. id is not part of the parcel and comes
 * back null after a round trip.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PhotoDeedInfo implements Parcelable {
    /** 评论数 */
    public int comments;
    public int like;
    public int favorite;
    public int share;
    public int read;
    /** 回答数 */
    public int answer;
    /** 关注数 */
    public int follow;
    /** 回复数 */
    public int reply;
    /** 成员数 */
    public int joiner;
    /** 图片数 */
    public int photo_count;
    public int item;
    public int update;
    public int wiki;
    public int store;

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
                ", wiki=" + wiki +
                ", store=" + store +
                '}';
    }

    public PhotoDeedInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The fourteen ints are written in exactly this sequence. The Parcel constructor reads
        // them back by position, so adding or reordering a field on only one side shifts every
        // later value into the wrong counter.
        dest.writeInt(this.comments);
        dest.writeInt(this.like);
        dest.writeInt(this.favorite);
        dest.writeInt(this.share);
        dest.writeInt(this.read);
        dest.writeInt(this.answer);
        dest.writeInt(this.follow);
        dest.writeInt(this.reply);
        dest.writeInt(this.joiner);
        dest.writeInt(this.photo_count);
        dest.writeInt(this.item);
        dest.writeInt(this.update);
        dest.writeInt(this.wiki);
        dest.writeInt(this.store);
    }

    /**
     * Called by CREATOR. It reads the ints in the same order that writeToParcel wrote them.
     */
    protected PhotoDeedInfo(Parcel in) {
        this.comments = in.readInt();
        this.like = in.readInt();
        this.favorite = in.readInt();
        this.share = in.readInt();
        this.read = in.readInt();
        this.answer = in.readInt();
        this.follow = in.readInt();
        this.reply = in.readInt();
        this.joiner = in.readInt();
        this.photo_count = in.readInt();
        this.item = in.readInt();
        this.update = in.readInt();
        this.wiki = in.readInt();
        this.store = in.readInt();
    }

    public static final Parcelable.Creator<PhotoDeedInfo> CREATOR = new Parcelable.Creator<PhotoDeedInfo>() {
        @Override
        public PhotoDeedInfo createFromParcel(Parcel source) {
            return new PhotoDeedInfo(source);
        }

        @Override
        public PhotoDeedInfo[] newArray(int size) {
            return new PhotoDeedInfo[size];
        }
    };


    /**
     * Neither written nor read by the parcel methods, so a copy rebuilt through CREATOR has id
     * null.
     */
    public String id;
}
