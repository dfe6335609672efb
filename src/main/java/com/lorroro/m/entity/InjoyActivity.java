/*
 * Describes one activity record with its times, counts, texts and cover images, plus a local check
 * flag. All thirteen fields go through a Parcel in declaration order.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class InjoyActivity implements Parcelable {
    public String html_content;
    public int is_forever;
    public String title;
    public String end_time;
    public String activity_id;
    public int hot_photo_num;
    public String start_time;
    public int status;
    public String content;
    public String icon;
    public String cover_pic_url;
    public String cover_pic_2_0_url;

    public boolean check= false;//是否选中

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.html_content);
        dest.writeInt(this.is_forever);
        dest.writeString(this.title);
        dest.writeString(this.end_time);
        dest.writeString(this.activity_id);
        dest.writeInt(this.hot_photo_num);
        dest.writeString(this.start_time);
        dest.writeInt(this.status);
        dest.writeString(this.content);
        dest.writeString(this.icon);
        dest.writeString(this.cover_pic_url);
        dest.writeString(this.cover_pic_2_0_url);
        // check is written as one byte, true becoming 1; the reader treats any non-zero byte as
        // true, so a selection set before parceling survives the trip.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

    public InjoyActivity() {
    }

    /**
     * Sets only the id and title; every other String stays null, every int stays 0 and check stays
     * false.
     */
    public InjoyActivity(String activity_id ,String title) {
        this.activity_id = activity_id;
        this.title = title;
    }

    /**
     * Each read must match the write at the same position; for example, reading status before
     * start_time would take string data as an int and misalign every later field.
     */
    protected InjoyActivity(Parcel in) {
        this.html_content = in.readString();
        this.is_forever = in.readInt();
        this.title = in.readString();
        this.end_time = in.readString();
        this.activity_id = in.readString();
        this.hot_photo_num = in.readInt();
        this.start_time = in.readString();
        this.status = in.readInt();
        this.content = in.readString();
        this.icon = in.readString();
        this.cover_pic_url = in.readString();
        this.cover_pic_2_0_url = in.readString();
        this.check = in.readByte() != 0;
    }

    public static final Parcelable.Creator<InjoyActivity> CREATOR = new Parcelable.Creator<InjoyActivity>() {
        @Override
        public InjoyActivity createFromParcel(Parcel source) {
            return new InjoyActivity(source);
        }

        @Override
        public InjoyActivity[] newArray(int size) {
            return new InjoyActivity[size];
        }
    };
}
