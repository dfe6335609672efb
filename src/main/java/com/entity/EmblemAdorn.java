/*
 * Describes one badge with its display fields, status, wear flag and a nested signet record, and
 * carries it across Android components as a Parcel. writeToParcel and the protected Parcel
 * constructor, reached through CREATOR, must list the fields in the same sequence, which differs
 * from the declaration order. Status is kept as a string, and the STATUS constants are string
 * codes of the same kind.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EmblemAdorn implements Parcelable {

    /**
     * These codes are strings, so compare them with equals rather than ==; nothing here checks
     * that status holds one of them.
     */
    public static final String STATUS_AWARDED = "1"; // 已获得
    public static final String STATUS_NEW = "2"; // 新获得
    public static final String STATUS_NONE = "0"; // 未获得

    public String background; //文字背景颜色
    public String describe; //描述
    public String emblem_type; //认证type标签
    public String get_time; //获得时间
    public String id; //徽章id
    public String logo; //徽章图片
    public String logo_prefix; //徽章图片url前缀
    public String name; //名称
    public String round_logo; //圆形徽标，logo_prefix拼接得到图片url
    public String s_id; // 相关id
    public String status; // 徽章的状态
    public String uid; //用户uid
    public String is_adorn; //是否佩戴
    public String link; // 点击提示框的跳转链接
    public String url;
    public String level;
    public String badge_img;

    /**
     * Carried through the parcel as one byte, 1 for true and 0 for false; any nonzero byte reads
     * back as true.
     */
    public boolean isChecked;

    public FeedSignetInfo.SignetInfo signet_info;

    public int badge_type;
    public int type;

    /**
     * No-arg constructor leaves every string and signet_info null, and the ints and isChecked at
     * their defaults.
     */
    public EmblemAdorn() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.background);
        dest.writeString(this.describe);
        dest.writeString(this.emblem_type);
        dest.writeString(this.get_time);
        dest.writeString(this.id);
        dest.writeString(this.logo);
        dest.writeString(this.logo_prefix);
        dest.writeString(this.name);
        dest.writeString(this.round_logo);
        dest.writeString(this.s_id);
        dest.writeString(this.status);
        dest.writeString(this.uid);
        dest.writeString(this.is_adorn);
        dest.writeString(this.link);
        // signet_info sits between the strings and the primitive fields; writeParcelable stores a
        // null marker when it is absent.
        dest.writeParcelable(this.signet_info, flags);
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.badge_type);
        dest.writeInt(this.type);
        // level, url and badge_img are written last and in this order, not in their declared
        // order; the reader must take them in the same order.
        dest.writeString(this.level);
        dest.writeString(this.url);
        dest.writeString(this.badge_img);
    }

    protected EmblemAdorn(Parcel in) {
        this.background = in.readString();
        this.describe = in.readString();
        this.emblem_type = in.readString();
        this.get_time = in.readString();
        this.id = in.readString();
        this.logo = in.readString();
        this.logo_prefix = in.readString();
        this.name = in.readString();
        this.round_logo = in.readString();
        this.s_id = in.readString();
        this.status = in.readString();
        this.uid = in.readString();
        this.is_adorn = in.readString();
        this.link = in.readString();
        // Passing the nested record's class loader lets the parcel find the CREATOR of SignetInfo.
        this.signet_info = in.readParcelable(FeedSignetInfo.SignetInfo.class.getClassLoader());
        this.isChecked = in.readByte() != 0;
        this.badge_type = in.readInt();
        this.type = in.readInt();
        this.level = in.readString();
        this.url = in.readString();
        this.badge_img = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<EmblemAdorn> CREATOR = new Creator<EmblemAdorn>() {
        @Override
        public EmblemAdorn createFromParcel(Parcel source) {
            return new EmblemAdorn(source);
        }

        @Override
        public EmblemAdorn[] newArray(int size) {
            return new EmblemAdorn[size];
        }
    };
}
