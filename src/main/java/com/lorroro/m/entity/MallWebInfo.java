/*
 * Carries one mall web entry (title, images, link, description, stat tags) and lets Android pass
 * it between components as a Parcelable. writeToParcel and the Parcel constructor are a matched
 * pair. The constructor reads values in exactly the order they were written, so a new field has to
 * go in at the same position in both.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class MallWebInfo implements Parcelable {
    public int is_large_special;
    public static final int TYPE_SMALL = 0;
    public static final int TYPE_LARGE = 1;

    public String describe;
    public String type;
    public String id;
    public String link;
    public String title;
    public String special_img;
    public ArrayList<String> special_img_list = new ArrayList<>();
    public String banner;
    public String link_type;
    public String banner_desc;
    public String statType;
    public String index = "";
    public String statSign;

    public MallWebInfo() {
    }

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
        dest.writeInt(this.is_large_special);
        dest.writeStringList(this.special_img_list);
        dest.writeString(this.describe);
        dest.writeString(this.type);
        dest.writeString(this.banner);
        dest.writeString(this.link_type);
        dest.writeString(this.banner_desc);
        dest.writeString(this.statType);
        dest.writeString(this.statSign);
        dest.writeString(this.index);
    }

    protected MallWebInfo(Parcel in) {
        this.id = in.readString();
        this.title = in.readString();
        this.special_img = in.readString();
        this.link = in.readString();
        this.is_large_special = in.readInt();
        // createStringArrayList builds a fresh list from the parcel, replacing the empty initial
        // list. A null list written on the other side comes back as null.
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

    public static final Creator<MallWebInfo> CREATOR = new Creator<MallWebInfo>() {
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
