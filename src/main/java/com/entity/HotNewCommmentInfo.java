/*
 * Parcelable page of comments split into a hot list and a new list of CommentInfo, plus an is_over
 * flag and plain getters and setters for the lists. Both lists are written with writeTypedList and
 * rebuilt with createTypedArrayList through CommentInfo.CREATOR, so CommentInfo's own parcel
 * format is part of this one.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class HotNewCommmentInfo implements Parcelable {
    public int is_over;
    public List<CommentInfo> hot_comments;
    public List<CommentInfo> new_comments;

    public HotNewCommmentInfo(){

    }

    public List<CommentInfo> getHot_comments() {
        return hot_comments;
    }

    public List<CommentInfo> getNew_comments() {
        return new_comments;
    }

    public void setHot_comments(List<CommentInfo> hot_comments) {
        this.hot_comments = hot_comments;
    }

    public void setNew_comments(List<CommentInfo> new_comments) {
        this.new_comments = new_comments;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.is_over);
        // writeTypedList stores a null list as a marker, and createTypedArrayList returns null for
        // it, so a null list survives the round trip as null instead of becoming empty.
        dest.writeTypedList(this.hot_comments);
        dest.writeTypedList(this.new_comments);
    }

    /**
     * Reads in write order: is_over, then hot, then new comments. Swapping the two list reads
     * would exchange the lists without any error.
     */
    protected HotNewCommmentInfo(Parcel in) {
        this.is_over = in.readInt();
        this.hot_comments = in.createTypedArrayList(CommentInfo.CREATOR);
        this.new_comments = in.createTypedArrayList(CommentInfo.CREATOR);
    }

    public static final Parcelable.Creator<HotNewCommmentInfo> CREATOR = new Parcelable.Creator<HotNewCommmentInfo>() {
        @Override
        public HotNewCommmentInfo createFromParcel(Parcel source) {
            return new HotNewCommmentInfo(source);
        }

        @Override
        public HotNewCommmentInfo[] newArray(int size) {
            return new HotNewCommmentInfo[size];
        }
    };
}
