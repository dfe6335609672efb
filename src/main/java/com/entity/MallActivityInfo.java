/*
 * Describes one activity attached to a goods item, with an optional nested MallActivityParams, and
 * travels as a Parcelable. The parcel order is not the declaration order: activityTip is declared
 * first but is written and read after type_name, and params comes last.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MallActivityInfo implements Parcelable {
    public String activityTip;
    public String id;
    public int type_id;
    public String title;
    public String icon;

    public String desc;

    public String activity_text;
    public String type_name;

    public MallActivityParams params;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The writes here define the parcel layout; the Parcel constructor must read the same
        // types in the same sequence, or every later field is read from the wrong place.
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

    public MallActivityInfo() {
    }

    protected MallActivityInfo(Parcel in) {
        this.id = in.readString();
        this.type_id = in.readInt();
        this.title = in.readString();
        this.icon = in.readString();
        this.desc = in.readString();
        this.activity_text = in.readString();
        this.type_name = in.readString();
        this.activityTip = in.readString();
        // Uses the MallActivityParams class loader to locate its CREATOR; a null params written by
        // writeParcelable is read back as null.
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
