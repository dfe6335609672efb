/*
 * Holds eight filter strings and parcels them in declaration order: the type, range and honer ids
 * and names, plus lid and city_name. The Parcel constructor reads them back in that same order,
 * and CREATOR exposes it to the platform.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class DesignerSelectEntity implements Parcelable {
    public String type_id = "";
    public String type_name = "";
    public String range_id = "";
    public String range_name = "";
    public String honer_id = "";
    public String honer_name = "";
    public String lid = "";
    public String city_name = "";

    public DesignerSelectEntity() {

    }

    /**
     * All eight fields are strings, so a reordered read compiles and runs but swaps values; keep
     * it matched to writeToParcel. Values that were null when written replace the empty-string
     * defaults with null.
     */
    protected DesignerSelectEntity(Parcel in) {
        this.type_id = in.readString();
        this.type_name = in.readString();
        this.range_id = in.readString();
        this.range_name = in.readString();
        this.honer_id = in.readString();
        this.honer_name = in.readString();
        this.lid = in.readString();
        this.city_name = in.readString();
    }

    public static final Creator<DesignerSelectEntity> CREATOR = new Creator<DesignerSelectEntity>() {
        @Override
        public DesignerSelectEntity createFromParcel(Parcel source) {
            return new DesignerSelectEntity(source);
        }

        @Override
        public DesignerSelectEntity[] newArray(int size) {
            return new DesignerSelectEntity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.type_id);
        dest.writeString(this.type_name);
        dest.writeString(this.range_id);
        dest.writeString(this.range_name);
        dest.writeString(this.honer_id);
        dest.writeString(this.honer_name);
        dest.writeString(this.lid);
        dest.writeString(this.city_name);
    }
}
