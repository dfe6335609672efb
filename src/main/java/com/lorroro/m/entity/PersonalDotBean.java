/*
 * Holds int flags and counters, one per profile entry (nick, birthday, avatar, area and others),
 * all 0 by default, and makes them Parcelable. writeToParcel and the Parcel constructor handle
 * nine of the ten ints, nick through newfans_counter, in the same order.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class PersonalDotBean implements Parcelable {
    public int nick = 0;//昵称
    public int birthday = 0;//生日
    public int avatar = 0;//头像
    public int area = 0;//家乡
    public int decoration = 0;//装修
    public int safe = 0;//安全设置
    public int feedback = 0;//意见反馈
    public int is_has_newEmlem = 0;//是否有新的勋章
    public int newfans_counter = 0;//新的粉丝
    public int newQuestion_counter = 0;

    public PersonalDotBean() {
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
    }

    /**
     * Reads the nine ints in write order. All of them are ints, so a misordered read would swap
     * values silently.
     */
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
    }

    public static final Parcelable.Creator<PersonalDotBean> CREATOR = new Parcelable.Creator<PersonalDotBean>() {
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
