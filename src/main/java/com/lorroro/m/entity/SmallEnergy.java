/*
 * Parcelable wrapper around one string, pre_sale_reception_group_id; writeToParcel writes it and
 * the Parcel constructor reads it back, so a null value also comes back as null.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class SmallEnergy implements Parcelable {

    public String pre_sale_reception_group_id;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.pre_sale_reception_group_id);
    }

    public SmallEnergy() {
    }

    protected SmallEnergy(Parcel in) {
        this.pre_sale_reception_group_id = in.readString();
    }

    /**
     * Android looks up this field by the name CREATOR to rebuild instances, so it must stay
     * public, static and final.
     */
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
