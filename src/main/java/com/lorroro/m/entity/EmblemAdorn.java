/*
 * Holds one emblem record, with string fields, a nested SignetInfo, a selection flag and two int
 * fields, and moves it between Android components as a Parcel. writeToParcel and the Parcel
 * constructor walk the same twenty fields in the same order, and CREATOR calls that constructor to
 * rebuild instances. Any field added or moved must change both methods together, or every later
 * value is read from the wrong position.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class EmblemAdorn implements Parcelable {

    /**
     * The status values are strings, so compare them with equals rather than ==; for example
     * status.equals(STATUS_AWARDED) is true when status holds "1".
     */
    public static final String STATUS_NONE = "0";
    public static final String STATUS_AWARDED = "1";
    public static final String STATUS_NEW = "2";

    public String background;
    public String describe;
    public String emblem_type;
    public String get_time;
    public String id;
    public String logo;
    public String logo_prefix;
    public String name;
    public String round_logo;
    public String s_id;
    public String status;
    public String uid;

    public String is_adorn;
    public String link;
    public FeedSignetInfo.SignetInfo signet_info;
    public boolean isChecked;

    public int badge_type;
    public int type;
    //等级
    public String level;
    //跳转链接
    public String url;

    public EmblemAdorn() {
    }

    @Override
    public int describeContents() {
        return 0;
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
        // writeParcelable records the nested object's class name before its data, so a null
        // signet_info is written too and reads back as null.
        dest.writeParcelable(this.signet_info, flags);
        // The flag goes out as one byte, 1 for true and 0 for false; the constructor maps any
        // nonzero byte back to true.
        dest.writeByte(this.isChecked ? (byte) 1 : (byte) 0);
        dest.writeInt(this.badge_type);
        dest.writeInt(this.type);
        dest.writeString(this.level);
        dest.writeString(this.url);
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
        this.signet_info = in.readParcelable(FeedSignetInfo.SignetInfo.class.getClassLoader());
        this.isChecked = in.readByte() != 0;
        this.badge_type = in.readInt();
        this.type = in.readInt();
        this.level = in.readString();
        this.url = in.readString();
    }

    public static final Parcelable.Creator<EmblemAdorn> CREATOR = new Parcelable.Creator<EmblemAdorn>() {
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
