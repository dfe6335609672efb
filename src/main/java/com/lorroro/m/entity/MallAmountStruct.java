/*
 * Parcelable holder for an amount entry's text, icon, name and int type, written and read in that
 * order.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MallAmountStruct implements Parcelable {
    public String text;
    public String icon;
    public String name;
    public int type;


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes three strings and then the int; a null string round-trips as null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.text);
        dest.writeString(this.icon);
        dest.writeString(this.name);
        dest.writeInt(this.type);
    }

    public MallAmountStruct() {
    }

    /**
     * Reads in the same order as writeToParcel; since the first three fields are all strings,
     * swapping two of them would not fail but would silently move values between fields.
     */
    protected MallAmountStruct(Parcel in) {
        this.text = in.readString();
        this.icon = in.readString();
        this.name = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<MallAmountStruct> CREATOR = new Parcelable.Creator<MallAmountStruct>() {
        @Override
        public MallAmountStruct createFromParcel(Parcel source) {
            return new MallAmountStruct(source);
        }

        @Override
        public MallAmountStruct[] newArray(int size) {
            return new MallAmountStruct[size];
        }
    };
}
