/*
 * Parcelable wrapper around a single string id. writeToParcel and the Parcel constructor move that
 * one field, and CREATOR lets the framework rebuild the object from a Parcel.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmallEnergy implements Parcelable {
    public String pre_sale_reception_group_id;

    public SmallEnergy() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pre_sale_reception_group_id);
    }

    /**
     * Reads back the string written by writeToParcel; a null that was written comes back as null.
     */
    protected SmallEnergy(Parcel in) {
        this.pre_sale_reception_group_id = in.readString();
    }

    public static final Creator<SmallEnergy> CREATOR = new Creator<SmallEnergy>() {
        @Override
        public SmallEnergy createFromParcel(Parcel source) {
            return new SmallEnergy(source);
        }

        @Override
        public SmallEnergy[] newArray(int size) {
            return new SmallEnergy[size];
        }
    };
}
