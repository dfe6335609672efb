/*
 * Holds a text label with its position, style, id and default string, and carries it between
 * Android components as a Parcelable.
 */
package com.lorroro.piclooker.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class FontEntity implements Parcelable, Cloneable{

    public String str;
    public double _x;
    public double _y;
    public int fontStyle;
    public int id;
    public String defaultStr;

    public FontEntity() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes must follow the same order as the reads in the Parcel constructor below, because
        // a Parcel has no field names. A new field has to be added at the same position in both
        // places.
        dest.writeString(this.str);
        dest.writeDouble(this._x);
        dest.writeDouble(this._y);
        dest.writeInt(this.fontStyle);
        dest.writeInt(this.id);
        dest.writeString(this.defaultStr);
    }

    protected FontEntity(Parcel in) {
        this.str = in.readString();
        this._x = in.readDouble();
        this._y = in.readDouble();
        this.fontStyle = in.readInt();
        this.id = in.readInt();
        this.defaultStr = in.readString();
    }

    /**
     * The platform uses this to rebuild instances and arrays from a Parcel.
     */
    public static final Parcelable.Creator<FontEntity> CREATOR = new Parcelable.Creator<FontEntity>() {
        @Override
        public FontEntity createFromParcel(Parcel source) {
            return new FontEntity(source);
        }

        @Override
        public FontEntity[] newArray(int size) {
            return new FontEntity[size];
        }
    };
}
