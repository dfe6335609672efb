/*
 * Holds one key/value pair of strings and carries it between Android components as a Parcelable,
 * with key written and read before value.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class MapEntiy implements Parcelable {

    public MapEntiy() {
    }

    public String key;
    public String value;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order must stay key then value, as in the Parcel constructor; swapping only one side
        // silently exchanges the two strings.
        dest.writeString(this.key);
        dest.writeString(this.value);
    }

    protected MapEntiy(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
    }

    public static final Parcelable.Creator<MapEntiy> CREATOR = new Parcelable.Creator<MapEntiy>() {
        @Override
        public MapEntiy createFromParcel(Parcel source) {
            return new MapEntiy(source);
        }

        @Override
        public MapEntiy[] newArray(int size) {
            return new MapEntiy[size];
        }
    };
}
