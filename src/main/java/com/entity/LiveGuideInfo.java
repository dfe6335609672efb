/*
 * Holds one guide point record with ids, type, titles, flags, image URLs, timestamps and text
 * fields. writeToParcel emits nineteen values, thirteen strings, four ints and two longs, and the
 * Parcel constructor reads them back in exactly the same sequence; toString builds a readable dump
 * for logging.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class LiveGuideInfo implements Parcelable {
    /**
     * guide_id and id are both strings kept side by side; they are parceled first and second, in
     * that order.
     */
    public String guide_id;//导览ID
    public String id;//点位ID

    public int guide_type;//导览类型
    public String title;//导览标题
    /**
     * highlight has no comment of its own and is parceled between title and subhead, matching its
     * declaration position.
     */
    public String highlight;
    public String subhead;//导览副标题
    public int number;//点位序号
    /**
     * Stored as an int rather than a boolean, so any int value survives a Parcel round trip
     * unchanged.
     */
    public int is_liked;//是否点过赞
    public int is_favorited;//是否点过收藏
    public String admin_tag;//管理员标识
    public String cover_pic_url;//封面图地址
    public String cover_pic_2_0_url;//2.0封面图地址
    /**
     * addtime and user_update_time are longs; their two writeLong calls must pair with readLong
     * calls at the same positions.
     */
    public long addtime;//创建时间
    public long user_update_time;//运营人员更新时间
    public String thumb_pic_url;//点位缩略图
    public String share_desc;
    public String description;
    public String remark;
    public String card_text;

    public LiveGuideInfo() {
    }

    /**
     * Concatenates field values and wraps strings in single quotes; a null string shows as the
     * text null inside the quotes, for example title='null', because string concatenation turns
     * null into "null".
     */
    @Override
    public String toString() {
        return "LiveGuideInfo{" +
                "guide_id='" + guide_id + '\'' +
                ", id='" + id + '\'' +
                ", guide_type=" + guide_type +
                ", title='" + title + '\'' +
                ", subhead='" + subhead + '\'' +
                ", number=" + number +
                ", is_liked=" + is_liked +
                ", is_favorited=" + is_favorited +
                ", admin_tag='" + admin_tag + '\'' +
                ", cover_pic_url='" + cover_pic_url + '\'' +
                ", cover_pic_2_0_url='" + cover_pic_2_0_url + '\'' +
                ", addtime=" + addtime +
                ", user_update_time=" + user_update_time +
                ", thumb_pic_url='" + thumb_pic_url + '\'' +
                ", share_desc='" + share_desc + '\'' +
                ", description='" + description + '\'' +
                ", remark='" + remark + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * This order is the contract for the constructor below: adding a field means adding one write
     * and one read at the same position, as card_text sits last on both sides.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.guide_id);
        dest.writeString(this.id);
        dest.writeInt(this.guide_type);
        dest.writeString(this.title);
        dest.writeString(this.highlight);
        dest.writeString(this.subhead);
        dest.writeInt(this.number);
        dest.writeInt(this.is_liked);
        dest.writeInt(this.is_favorited);
        dest.writeString(this.admin_tag);
        dest.writeString(this.cover_pic_url);
        dest.writeString(this.cover_pic_2_0_url);
        dest.writeLong(this.addtime);
        dest.writeLong(this.user_update_time);
        dest.writeString(this.thumb_pic_url);
        dest.writeString(this.share_desc);
        dest.writeString(this.description);
        dest.writeString(this.remark);
        dest.writeString(this.card_text);
    }

    /**
     * Reads positionally; if a write were removed above, every later field here would receive the
     * value meant for the next field in the write order.
     */
    protected LiveGuideInfo(Parcel in) {
        this.guide_id = in.readString();
        this.id = in.readString();
        this.guide_type = in.readInt();
        this.title = in.readString();
        this.highlight = in.readString();
        this.subhead = in.readString();
        this.number = in.readInt();
        this.is_liked = in.readInt();
        this.is_favorited = in.readInt();
        this.admin_tag = in.readString();
        this.cover_pic_url = in.readString();
        this.cover_pic_2_0_url = in.readString();
        this.addtime = in.readLong();
        this.user_update_time = in.readLong();
        this.thumb_pic_url = in.readString();
        this.share_desc = in.readString();
        this.description = in.readString();
        this.remark = in.readString();
        this.card_text = in.readString();
    }

    public static final Creator<LiveGuideInfo> CREATOR = new Creator<LiveGuideInfo>() {
        @Override
        public LiveGuideInfo createFromParcel(Parcel source) {
            return new LiveGuideInfo(source);
        }

        @Override
        public LiveGuideInfo[] newArray(int size) {
            return new LiveGuideInfo[size];
        }
    };
}
