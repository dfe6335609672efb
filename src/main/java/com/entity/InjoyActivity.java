/*
 * Models one activity (id, title, times, status, counts, text, image URLs and a local check flag)
 * and parcels it. writeToParcel and the Parcel constructor both follow the declared field order,
 * and check is written as a single byte.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/*
    activity_id 活动ID
    start_time  活动开始时间
    end_time    活动结束时间
    status      状态：0-未开始 1-活动中 2-已结束
    hot_photo_num 热门图片数
    is_forever  是否是常驻活动；0=是；1=不是；是则时间为空
    html_content 活动文案
    content     活动描述
    icon        活动icon
    cover_pic_url  封面图片1.5地址
    cover_pic_2_0_url 封面图片2.0地址
 */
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
    /**
     * check is not among the fields listed above and starts false. It is still parcelled, so its
     * value survives a round trip.
     */
    public boolean check = false;

    public InjoyActivity() {
    }

    /**
     * Sets only the id and title. The ints stay 0, the other strings stay null and check stays
     * false.
     */
    public InjoyActivity(String activity_id, String title) {
        this.activity_id = activity_id;
        this.title = title;
    }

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
        // check goes last as a byte, and the reader maps any nonzero byte to true.
        dest.writeByte(this.check ? (byte) 1 : (byte) 0);
    }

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

    /**
     * Android finds this CREATOR by reflection when it unparcels an InjoyActivity.
     */
    public static final Creator<InjoyActivity> CREATOR = new Creator<InjoyActivity>() {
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
