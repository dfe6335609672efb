/*
 * Carries a like count, a comment count, a list position, an answer id, comment text, and added
 * and removed answer ids between Android components as a Parcelable. The three ints start at -1
 * rather than 0. They keep that value through a Parcel round trip unless something sets them.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class TalkDataBean implements Parcelable {
    /**
     * 点赞数
     */
    public int like = -1;
    /**
     * 评论数
     */
    public int comment = -1;
    /**
     * 位置
     */
    public int position = -1;

    /**
     * 回答id
     */
    public String answer_id;
    /**
     * 评论内容
     */
    public String content;

    public String del_answer_id;
    public String add_answer_id;

    public TalkDataBean() {
    }

    /**
     * Reads three ints, then four strings, in the order writeToParcel writes them. A string
     * written as null comes back null.
     */
    protected TalkDataBean(Parcel in) {
        like = in.readInt();
        comment = in.readInt();
        position = in.readInt();
        answer_id = in.readString();
        content = in.readString();
        del_answer_id = in.readString();
        add_answer_id = in.readString();
    }

    /**
     * Wraps each string field in quotes, so a null field prints as the word null inside quotes,
     * for example answer_id='null'.
     */
    @Override
    public String toString() {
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

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(like);
        dest.writeInt(comment);
        dest.writeInt(position);
        dest.writeString(answer_id);
        dest.writeString(content);
        dest.writeString(del_answer_id);
        dest.writeString(add_answer_id);
    }

    public static final Creator<TalkDataBean> CREATOR = new Creator<TalkDataBean>() {
        @Override
        public TalkDataBean createFromParcel(Parcel in) {
            return new TalkDataBean(in);
        }

        @Override
        public TalkDataBean[] newArray(int size) {
            return new TalkDataBean[size];
        }
    };
}
