/*
 * Holds badge counters for the personal page, each an int that defaults to 0, and turns them into
 * numbers to display. Each getter takes a flag: when the flag is false it returns 0 whatever is
 * stored. When it is true, it returns one counter or, in getUserDot, the sum of six profile
 * counters. The object is Parcelable so it can be passed between components.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalDotBean implements Parcelable {
    public int nick = 0; //昵称
    public int birthday = 0; //生日
    public int avatar = 0; //头像
    public int area = 0; //地区
    public int decoration = 0; //个性化装修
    public int safe = 0; //账号安全
    public int feedback = 0; //反馈
    public int is_has_newEmlem = 0; //新增徽章
    public int newfans_counter = 0; //新增粉丝
    public int newQuestion_counter = 0; //新增问题
    public int followTopicUpdate_counter = 0; //关注话题更新的数量
    public int is_feedback_red = 0; //反馈小红点

    public PersonalDotBean() {
    }

    /**
     * Passes feedback through only when flag is true; is_feedback_red is a separate field and is
     * not read here.
     */
    public int getFeedbackDot(boolean flag) {
        if (flag) {
            return feedback;
        } else {
            return 0;
        }
    }

    public int getNewEmlemkDot(boolean flag) {
        if (flag) {
            return is_has_newEmlem;
        } else {
            return 0;
        }
    }

    /**
     * Sums six profile fields: nick, birthday, avatar, area, decoration and safe. For example,
     * nick=1, avatar=1, safe=1 and the others 0 gives 3. The feedback field, the emblem field and
     * the counters are not included.
     */
    public int getUserDot(boolean flag) {
        if (flag) {
            return nick + birthday + avatar + area + decoration + safe;
        } else {
            return 0;
        }
    }

    /**
     * Returns followTopicUpdate_counter when flag is true. newfans_counter and newQuestion_counter
     * have no getter here and are read directly as fields.
     */
    public int getTopicDot(boolean flag) {
        if (flag) {
            return followTopicUpdate_counter;
        } else {
            return 0;
        }
    }

    @Override
    public String toString() {
        return "PersonalDotBean{" +
            "nick=" + nick +
            ", birthday=" + birthday +
            ", avatar=" + avatar +
            ", area=" + area +
            ", decoration=" + decoration +
            ", safe=" + safe +
            ", feedback=" + feedback +
            ", is_has_newEmlem=" + is_has_newEmlem +
            ", newfans_counter=" + newfans_counter +
            '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes twelve ints in declaration order. The Parcel constructor reads them back in exactly
     * the same order, so any added field must go in the same position on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.nick);
        dest.writeInt(this.birthday);
        dest.writeInt(this.avatar);
        dest.writeInt(this.area);
        dest.writeInt(this.decoration);
        dest.writeInt(this.safe);
        dest.writeInt(this.feedback);
        dest.writeInt(this.is_has_newEmlem);
        dest.writeInt(this.newfans_counter);
        dest.writeInt(this.newQuestion_counter);
        dest.writeInt(this.followTopicUpdate_counter);
        dest.writeInt(this.is_feedback_red);
    }

    protected PersonalDotBean(Parcel in) {
        this.nick = in.readInt();
        this.birthday = in.readInt();
        this.avatar = in.readInt();
        this.area = in.readInt();
        this.decoration = in.readInt();
        this.safe = in.readInt();
        this.feedback = in.readInt();
        this.is_has_newEmlem = in.readInt();
        this.newfans_counter = in.readInt();
        this.newQuestion_counter = in.readInt();
        this.followTopicUpdate_counter = in.readInt();
        this.is_feedback_red = in.readInt();
    }

    /**
     * Android finds this field by name when it rebuilds the object; it delegates to the Parcel
     * constructor.
     */
    public static final Creator<PersonalDotBean> CREATOR = new Creator<PersonalDotBean>() {
        @Override
        public PersonalDotBean createFromParcel(Parcel source) {
            return new PersonalDotBean(source);
        }

        @Override
        public PersonalDotBean[] newArray(int size) {
            return new PersonalDotBean[size];
        }
    };
}
