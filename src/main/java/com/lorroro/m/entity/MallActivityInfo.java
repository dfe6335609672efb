/*
 * Describes one sales activity: ids, type, title, icon, texts and nested timing and price
 * parameters. It is Parcelable so MallGoodsInfo can parcel it both as its active_top field and as
 * the entries of active_list. Write and read follow their own field order, not the declaration
 * order.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MallActivityInfo implements Parcelable {

    public String type_name;
    public String title;
    public String id;
    public String activity_text;

    public String activityTip;
    public int type_id;

    public String desc;
    public String icon;
    public MallActivityParams params;

    public MallActivityInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order is id, type_id, title, icon, desc, activity_text, type_name, activityTip,
     * params; this differs from the declaration order, and the Parcel constructor below must keep
     * to this order.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.type_id);
        dest.writeString(this.title);
        dest.writeString(this.icon);
        dest.writeString(this.desc);
        dest.writeString(this.activity_text);
        dest.writeString(this.type_name);
        dest.writeString(this.activityTip);
        dest.writeParcelable(this.params, flags);
    }

    /**
     * Mirrors writeToParcel step by step; a mismatch would shift every later value, since a Parcel
     * holds no field names.
     */
    protected MallActivityInfo(Parcel in) {
        this.id = in.readString();
        this.type_id = in.readInt();
        this.title = in.readString();
        this.icon = in.readString();
        this.desc = in.readString();
        this.activity_text = in.readString();
        this.type_name = in.readString();
        this.activityTip = in.readString();
        // Resolved with MallActivityParams' class loader; params is null if it was null when
        // written.
        this.params = in.readParcelable(MallActivityParams.class.getClassLoader());
    }

    public static final Creator<MallActivityInfo> CREATOR = new Creator<MallActivityInfo>() {
        @Override
        public MallActivityInfo createFromParcel(Parcel source) {
            return new MallActivityInfo(source);
        }

        @Override
        public MallActivityInfo[] newArray(int size) {
            return new MallActivityInfo[size];
        }
    };
}
