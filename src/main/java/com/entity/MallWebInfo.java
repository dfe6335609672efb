/*
 * Holds the strings, one int and a string list of a linked web card, and carries them between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor step through the
 * same fixed field sequence. That sequence differs from the declaration order, so the two methods
 * must always be edited together. CREATOR rebuilds single instances and arrays from a Parcel.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MallWebInfo  implements Parcelable {

    public static final int TYPE_SMALL = 0;
    public static final int TYPE_LARGE = 1;
    public String id;
    public String title;
    public String special_img;
    public String link;
    public String describe;
    public String type;
    public String banner;
    public String banner_desc;
    public String link_type;
    public int is_large_special;
    public String statSign;
    public String statType;
    public ArrayList<String> special_img_list = new ArrayList<>();


    /**
     * index defaults to an empty string rather than null, but the Parcel constructor replaces it
     * with whatever was written.
     */
    public String index = "";

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.special_img);
        dest.writeString(this.link);
        // The int sits between link and the string list in the stream, so any reader has to
        // consume it with readInt at exactly this point.
        dest.writeInt(this.is_large_special);
        // A null list is written as a null marker, and createStringArrayList then returns null, so
        // it does not come back as an empty list.
        dest.writeStringList(this.special_img_list);
        dest.writeString(this.describe);
        dest.writeString(this.type);
        dest.writeString(this.banner);
        dest.writeString(this.link_type);
        // banner_desc is written after link_type, not in the order the fields are declared; the
        // constructor follows this write order.
        dest.writeString(this.banner_desc);
        dest.writeString(this.statType);
        dest.writeString(this.statSign);
        dest.writeString(this.index);
    }

    public MallWebInfo() {
    }

    protected MallWebInfo(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.special_img = in.readString();
        this.link = in.readString();
        this.is_large_special = in.readInt();
        // The list read here replaces the empty list created at field initialisation.
        this.special_img_list = in.createStringArrayList();
        this.describe = in.readString();
        this.type = in.readString();
        this.banner = in.readString();
        this.link_type = in.readString();
        this.banner_desc = in.readString();
        this.statType = in.readString();
        this.statSign = in.readString();
        this.index = in.readString();
    }

    public static final Parcelable.Creator<MallWebInfo> CREATOR = new Parcelable.Creator<MallWebInfo>() {
        @Override
        public MallWebInfo createFromParcel(Parcel source) {
            return new MallWebInfo(source);
        }

        @Override
        public MallWebInfo[] newArray(int size) {
            return new MallWebInfo[size];
        }
    };
}
