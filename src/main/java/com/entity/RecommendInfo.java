/*
 * Describes a recommendation with a title, a tag, a list of feedback options and a shown flag,
 * each option holding a param, remark, type and icon string. The nested FeedBackInfo parcels its
 * four strings in declaration order and is rebuilt through its own CREATOR when the outer list is
 * read. This top-level type is separate from RecommendEntity.RecommendInfo even though the names
 * match.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class RecommendInfo implements Parcelable {

    public String title;
    public String tag;
    /**
     * Starts as an empty list, but unparcelling replaces it with the written list, which may be
     * null.
     */
    public List<FeedBackInfo> feedback_list = new ArrayList<>();
    public boolean isShow;

    public RecommendInfo() {
    }

    public static class FeedBackInfo implements Parcelable {
        public String param;
        public String remark;
        public String type;
        public String icon;

        public FeedBackInfo() {
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.param);
            dest.writeString(this.remark);
            dest.writeString(this.type);
            dest.writeString(this.icon);
        }

        /**
         * Reads the four strings in the order writeToParcel wrote them; FeedBackInfo.CREATOR calls
         * this for each list element.
         */
        protected FeedBackInfo(Parcel in) {
            this.param = in.readString();
            this.remark = in.readString();
            this.type = in.readString();
            this.icon = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<FeedBackInfo> CREATOR = new Creator<FeedBackInfo>() {
            @Override
            public FeedBackInfo createFromParcel(Parcel source) {
                return new FeedBackInfo(source);
            }

            @Override
            public FeedBackInfo[] newArray(int size) {
                return new FeedBackInfo[size];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel layout is title, tag, feedback_list, then isShow as one byte. The constructor
        // must read the same sequence.
        dest.writeString(this.title);
        dest.writeString(this.tag);
        dest.writeTypedList(this.feedback_list);
        dest.writeByte(this.isShow ? (byte) 1 : (byte) 0);
    }

    protected RecommendInfo(Parcel in) {
        this.title = in.readString();
        this.tag = in.readString();
        this.feedback_list = in.createTypedArrayList(FeedBackInfo.CREATOR);
        // Any nonzero byte reads as true, while writeToParcel only writes 1 or 0.
        this.isShow = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<RecommendInfo> CREATOR = new Creator<RecommendInfo>() {
        @Override
        public RecommendInfo createFromParcel(Parcel source) {
            return new RecommendInfo(source);
        }

        @Override
        public RecommendInfo[] newArray(int size) {
            return new RecommendInfo[size];
        }
    };
}
