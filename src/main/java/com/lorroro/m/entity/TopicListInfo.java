/*
 * Bundles a topic with its author, counters, best note and share info, plus a list of related
 * topics that are themselves TopicListInfo objects, and passes the whole tree between components
 * as a Parcelable. writeToParcel hands each nested object to writeParcelable and the related list
 * to writeTypedList. writeTypedList calls each element's writeToParcel in turn, so nesting
 * recurses until a list is empty or null. The Parcel constructor reads the six parts back in the
 * written order.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class TopicListInfo implements Parcelable {
    public TopicInfo topic_info;
    public HZUserInfo user_info;
    public TopicCounter counter;
    public BestNote best_note;
    /**
     * Starts empty, but after a Parcel round trip it is null if null was written.
     * createTypedArrayList returns null for the null marker that writeTypedList stores.
     */
    public ArrayList<TopicListInfo> relative_topic_list = new ArrayList<>();
    public ApiShareInfo share_info; // 分享信息

    public TopicListInfo() {

    }

    protected TopicListInfo(Parcel in) {
        this.topic_info = in.readParcelable(TopicInfo.class.getClassLoader());
        this.user_info = in.readParcelable(HZUserInfo.class.getClassLoader());
        this.counter = in.readParcelable(TopicCounter.class.getClassLoader());
        this.best_note = in.readParcelable(BestNote.class.getClassLoader());
        // Uses this class's own CREATOR for each element, so each related topic's
        // relative_topic_list is rebuilt the same way.
        this.relative_topic_list = in.createTypedArrayList(TopicListInfo.CREATOR);
        this.share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.topic_info, flags);
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.counter, flags);
        dest.writeParcelable(this.best_note, flags);
        // writeTypedList stores the count and then each element, without class names. That is why
        // the reading side must name the element CREATOR explicitly.
        dest.writeTypedList(this.relative_topic_list);
        dest.writeParcelable(this.share_info, flags);
    }

    public static final Parcelable.Creator<TopicListInfo> CREATOR = new Parcelable.Creator<TopicListInfo>() {
        @Override
        public TopicListInfo createFromParcel(Parcel source) {
            return new TopicListInfo(source);
        }

        @Override
        public TopicListInfo[] newArray(int size) {
            return new TopicListInfo[size];
        }
    };

    /**
     * answer : 1
     * share : 0
     * follow : 0
     * joiner : 3
     */
    public static class TopicCounter implements Parcelable {
        public int answer;
        public int share;
        public int follow;
        public int joiner;
        public int pv;

        public TopicCounter() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes five ints in a fixed order. pv, absent from the sample in the class doc, is
            // still written last and read last.
            dest.writeInt(this.answer);
            dest.writeInt(this.share);
            dest.writeInt(this.follow);
            dest.writeInt(this.joiner);
            dest.writeInt(this.pv);
        }

        protected TopicCounter(Parcel in) {
            this.answer = in.readInt();
            this.share = in.readInt();
            this.follow = in.readInt();
            this.joiner = in.readInt();
            this.pv = in.readInt();
        }

        public static final Parcelable.Creator<TopicCounter> CREATOR = new Parcelable.Creator<TopicCounter>() {
            @Override
            public TopicCounter createFromParcel(Parcel source) {
                return new TopicCounter(source);
            }

            @Override
            public TopicCounter[] newArray(int size) {
                return new TopicCounter[size];
            }
        };
    }

    /**
     * nick : 昵称
     * remark : 备注
     */
    public static class BestNote implements Parcelable {
        public String nick;
        public String remark;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Writes nick then remark, and the Parcel constructor reads them in that order; either
            // may be null.
            dest.writeString(this.nick);
            dest.writeString(this.remark);
        }

        public BestNote() {
        }

        protected BestNote(Parcel in) {
            this.nick = in.readString();
            this.remark = in.readString();
        }

        public static final Parcelable.Creator<BestNote> CREATOR = new Parcelable.Creator<BestNote>() {
            @Override
            public BestNote createFromParcel(Parcel source) {
                return new BestNote(source);
            }

            @Override
            public BestNote[] newArray(int size) {
                return new BestNote[size];
            }
        };
    }
}
