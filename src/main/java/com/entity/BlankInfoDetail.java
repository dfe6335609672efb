/*
 * Holds one blank note's detail record as public fields and lets it travel between Android
 * components as a Parcelable. writeToParcel and the Parcel constructor walk the same field
 * sequence, which is not the declaration order: sec_title and same_city_text come last, after
 * card_text. Any field that is added, removed or retyped has to change in both methods at the same
 * position, or every later read picks up the wrong value. getWaterFullUrl chooses which cover
 * image address to show.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 空白笔记详情的数据解析类
 */

public class BlankInfoDetail implements Parcelable {

    public ApiShareInfo share_info;
    public String blank_id;
    public String bid;
    public long addtime;
    public long edittime;
    public long user_update_time;
    public String title;
    public String highlight;//摘要
    public String cover_pic_id;
    public String pin_pic_id;
    public String cover_pic_url;//封面图地址
    public String list_cover_img;
    public String remark;
    public String sec_title;//副标题
    public int status;
    public String uid;
    public String content;//总内容
    public String admin_score;
    public String admin_tag;//标识文案
    public String user_tag;
    public String publish_time;
    public String is_origin;
    public String version;
    public int is_excellent;
    public int is_favorited;
    public int is_liked;
    public String thumb_pic_url;
    public int is_evaluation;
    public String card_text;

    /**
     * 同城推荐
     */
    @Deprecated
    public String same_city_text;

    public BlankInfoDetail() {
    }

    /**
     * Returns list_cover_img when it holds at least one character. TextUtils.isEmpty treats both
     * null and "" as empty, so in either case cover_pic_url is returned instead, and that may be
     * null too. For example, list_cover_img = "" with cover_pic_url set gives cover_pic_url.
     */
    public String getWaterFullUrl() {
        if (!TextUtils.isEmpty(list_cover_img))
            return list_cover_img;
        else
            return cover_pic_url;
    }

    @Override
    public int describeContents() {
        // Zero means the flattened object carries no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // share_info is nested as its own Parcelable, and the constructor reads it back with
        // ApiShareInfo's class loader so the nested type can be resolved.
        dest.writeParcelable(this.share_info, flags);
        dest.writeString(this.blank_id);
        dest.writeString(this.bid);
        dest.writeLong(this.addtime);
        dest.writeLong(this.edittime);
        dest.writeLong(this.user_update_time);
        dest.writeString(this.title);
        dest.writeString(this.highlight);
        dest.writeString(this.cover_pic_id);
        dest.writeString(this.pin_pic_id);
        dest.writeString(this.cover_pic_url);
        dest.writeString(this.list_cover_img);
        dest.writeString(this.remark);
        // status is an int in the middle of a run of strings, so the constructor must read it with
        // readInt at exactly this point.
        dest.writeInt(this.status);
        dest.writeString(this.uid);
        dest.writeString(this.content);
        dest.writeString(this.admin_score);
        dest.writeString(this.admin_tag);
        dest.writeString(this.user_tag);
        dest.writeString(this.publish_time);
        dest.writeString(this.is_origin);
        dest.writeString(this.version);
        dest.writeInt(this.is_excellent);
        dest.writeInt(this.is_favorited);
        dest.writeInt(this.is_liked);
        dest.writeString(this.thumb_pic_url);
        dest.writeInt(this.is_evaluation);
        dest.writeString(this.card_text);
        // sec_title is written here, after card_text, rather than next to title where it is
        // declared, and the constructor reads it at the same spot.
        dest.writeString(this.sec_title);
        dest.writeString(this.same_city_text);
    }

    /**
     * Rebuilds an instance by reading values in exactly the order writeToParcel wrote them. It is
     * reached through CREATOR.
     */
    protected BlankInfoDetail(Parcel in) {
        this.share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
        this.blank_id = in.readString();
        this.bid = in.readString();
        this.addtime = in.readLong();
        this.edittime = in.readLong();
        this.user_update_time = in.readLong();
        this.title = in.readString();
        this.highlight = in.readString();
        this.cover_pic_id = in.readString();
        this.pin_pic_id = in.readString();
        this.cover_pic_url = in.readString();
        this.list_cover_img = in.readString();
        this.remark = in.readString();
        this.status = in.readInt();
        this.uid = in.readString();
        this.content = in.readString();
        this.admin_score = in.readString();
        this.admin_tag = in.readString();
        this.user_tag = in.readString();
        this.publish_time = in.readString();
        this.is_origin = in.readString();
        this.version = in.readString();
        this.is_excellent = in.readInt();
        this.is_favorited = in.readInt();
        this.is_liked = in.readInt();
        this.thumb_pic_url = in.readString();
        this.is_evaluation = in.readInt();
        this.card_text = in.readString();
        this.sec_title = in.readString();
        this.same_city_text = in.readString();
    }

    /**
     * Android's Parcelable mechanism looks up this static CREATOR field to rebuild instances and
     * typed arrays from a Parcel.
     */
    public static final Creator<BlankInfoDetail> CREATOR = new Creator<BlankInfoDetail>() {
        @Override
        public BlankInfoDetail createFromParcel(Parcel source) {
            return new BlankInfoDetail(source);
        }

        @Override
        public BlankInfoDetail[] newArray(int size) {
            return new BlankInfoDetail[size];
        }
    };
}
