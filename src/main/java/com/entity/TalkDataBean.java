/*
 * Carries like and comment counts, a position and four answer-related strings as a Parcelable,
 * written and read as three ints followed by four strings.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 同步点赞 评论数
 */

public class TalkDataBean implements Parcelable {

    /**
     * All three ints default to -1 and the parcel round trip keeps whatever value was set, so -1
     * on the receiving side means the sender either left the default or set -1 itself.
     */
    public int like = -1;
    public int comment = -1;
    public int position  = -1;

    public String answer_id;
    public String content;
    public String del_answer_id;
    public String add_answer_id;

    @Override
    public String toString() {
        // Includes all seven fields in declaration order.
        return "TalkDataBean{" +
                "like=" + like +
                ", comment=" + comment +
                ", position=" + position +
                ", answer_id='" + answer_id + '\'' +
                ", content='" + content + '\'' +
                ", del_answer_id='" + del_answer_id + '\'' +
                ", add_answer_id='" + add_answer_id + '\'' +
                '}';
    }

    /**
     * No-argument constructor for building a bean by hand; the ints keep their -1 defaults.
     */
    public TalkDataBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.like);
        dest.writeInt(this.comment);
        dest.writeInt(this.position);
        dest.writeString(this.answer_id);
        dest.writeString(this.content);
        dest.writeString(this.del_answer_id);
        dest.writeString(this.add_answer_id);
    }

    /**
     * Reads in exactly the writer's order; a new field has to go in both places at the same spot,
     * or later fields get misread.
     */
    protected TalkDataBean(Parcel in) {
        this.like = in.readInt();
        this.comment = in.readInt();
        this.position = in.readInt();
        this.answer_id = in.readString();
        this.content = in.readString();
        this.del_answer_id = in.readString();
        this.add_answer_id = in.readString();
    }

    public static final Parcelable.Creator<TalkDataBean> CREATOR = new Parcelable.Creator<TalkDataBean>() {
        @Override
        public TalkDataBean createFromParcel(Parcel source) {
            return new TalkDataBean(source);
        }

        @Override
        public TalkDataBean[] newArray(int size) {
            return new TalkDataBean[size];
        }
    };
}
