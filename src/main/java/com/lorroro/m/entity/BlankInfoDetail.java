/*
 * Holds the detailed fields of one blank item, such as ids, times, title, cover, status flags and
 * content, and parcels them. writeToParcel uses an order that differs from the field declarations:
 * share_info first, then the ids and times, then a mix of strings and ints ending with
 * is_evaluation. The Parcel constructor mirrors that write order exactly.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class BlankInfoDetail implements Parcelable {

    public ApiShareInfo share_info;
    public String admin_score;
    public String admin_tag;
    /**
     * addtime and edittime are longs, so they need writeLong and readLong; using int calls for
     * them would shift every field read after them.
     */
    public long addtime;
    public String blank_id;
    public String bid;
    public String content;
    public long edittime;
    /**
     * The is_excellent, is_favorited, is_liked and is_evaluation flags are ints while is_origin is
     * a String, so each needs its matching writeInt or writeString call.
     */
    public int is_excellent;
    public String is_origin;
    public String cover_pic_id;
    public int is_evaluation;
    public int is_favorited;
    public int is_liked;
    public String publish_time;
    public String thumb_pic_url;
    public String title;
    public String cover_pic_url;
    public String version;
    public int status;
    public String user_tag;
    public String remark;
    public String uid;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(share_info, flags);
        dest.writeString(blank_id);
        dest.writeString(bid);
        dest.writeLong(addtime);
        dest.writeLong(edittime);
        dest.writeString(title);
        dest.writeString(cover_pic_id);
        dest.writeString(cover_pic_url);
        dest.writeString(remark);
        dest.writeInt(status);
        dest.writeString(uid);
        dest.writeString(content);
        dest.writeString(admin_score);
        dest.writeString(admin_tag);
        dest.writeString(user_tag);
        dest.writeString(publish_time);
        dest.writeString(is_origin);
        dest.writeString(version);
        dest.writeInt(is_excellent);
        dest.writeInt(is_favorited);
        dest.writeInt(is_liked);
        dest.writeString(thumb_pic_url);
        dest.writeInt(is_evaluation);
    }

    public static final Creator<BlankInfoDetail> CREATOR = new Creator<BlankInfoDetail>() {
        @Override
        public BlankInfoDetail createFromParcel(Parcel in) {
            return new BlankInfoDetail(in);
        }

        @Override
        public BlankInfoDetail[] newArray(int size) {
            return new BlankInfoDetail[size];
        }
    };

    /**
     * Reads in writeToParcel's order, not declaration order. A new field needs its read and its
     * write inserted at the same relative position on both sides.
     */
    protected BlankInfoDetail(Parcel in) {
        share_info = in.readParcelable(ApiShareInfo.class.getClassLoader());
        blank_id = in.readString();
        bid = in.readString();
        addtime = in.readLong();
        edittime = in.readLong();
        title = in.readString();
        cover_pic_id = in.readString();
        cover_pic_url = in.readString();
        remark = in.readString();
        status = in.readInt();
        uid = in.readString();
        content = in.readString();
        admin_score = in.readString();
        admin_tag = in.readString();
        user_tag = in.readString();
        publish_time = in.readString();
        is_origin = in.readString();
        version = in.readString();
        is_excellent = in.readInt();
        is_favorited = in.readInt();
        is_liked = in.readInt();
        thumb_pic_url = in.readString();
        is_evaluation = in.readInt();
    }
}
