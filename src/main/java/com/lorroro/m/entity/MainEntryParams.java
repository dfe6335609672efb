/*
 * Carries the filter choices for a content listing, namely sort order, user type, content type,
 * editor-choice flag and owner flag, and flattens them into a Parcel. writeToParcel and the Parcel
 * constructor handle the five fields in one fixed order (int, int, string, int, int), so any new
 * field must be added at the same spot in both.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MainEntryParams implements Parcelable {
    public int sort_type;//内容排序，0：综合排序；1：热门；2：最新
    public int user_type;//用户类型，0：不限；1：个人设计师；2：品牌设计师；3：业主
    /**
     * Starts as an empty string for objects built with the no-arg constructor, but readString can
     * still return null if null was written.
     */
    public String type = ""; //post 帖子 ;  wiki 百科 ; wikipic 百科图片; user 用户; event 活动; takeg 订单标签; stag 搜索标签 ;  order 订单编号;feedback 帖子反馈
    public int is_editor_choice;// 0-无，1-编辑精选
    public int is_owner;// 0-无，1-业主

    public MainEntryParams() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.sort_type);
        dest.writeInt(this.user_type);
        dest.writeString(this.type);
        dest.writeInt(this.is_editor_choice);
        dest.writeInt(this.is_owner);
    }

    /**
     * Reading out of order gives wrong values without any error, for example taking type's string
     * data as is_editor_choice.
     */
    protected MainEntryParams(Parcel in) {
        this.sort_type = in.readInt();
        this.user_type = in.readInt();
        this.type = in.readString();
        this.is_editor_choice = in.readInt();
        this.is_owner = in.readInt();
    }

    public static final Parcelable.Creator<MainEntryParams> CREATOR = new Parcelable.Creator<MainEntryParams>() {
        @Override
        public MainEntryParams createFromParcel(Parcel source) {
            return new MainEntryParams(source);
        }

        @Override
        public MainEntryParams[] newArray(int size) {
            return new MainEntryParams[size];
        }
    };
}
