/*
 * Holds designer search filter choices and parcels them all: type, range, honer and city ids and
 * names, a letter group, a nested city list and location fields. Each entity parcels its own
 * city_list through this class's CREATOR, so a nested tree of entities is written and read
 * depth-first in one pass. The Parcel constructor reads fields in the same order writeToParcel
 * writes them.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class DesignerSearchEntity implements Parcelable {
    public String type_id = "";
    public String type_name = "";
    public String range_id = "";
    public String range_name = "";
    /**
     * honer_id and sort_type both start as glory_level, unlike the other strings here, which start
     * empty.
     */
    public String honer_id = "glory_level";
    public String honer_name = "";
    public String lid = "";
    public String city_name = "";
    public String alp;
    public List<DesignerSearchEntity> city_list;
    public String location = "";
    public String newLocation = "";
    /**
     * is_last is parcelled as a single byte, 1 or 0, and any non-zero byte reads back as true.
     */
    public boolean is_last = false;
    public static final int CHOOSE_IS_U_NATIVE = 0;
    public static final int CHOOSE_IS_NATIVE = 1;
    public String sort_type = "glory_level";//排序规则  筛选传glory_level

    public DesignerSearchEntity() {

    }

    protected DesignerSearchEntity(Parcel in) {
        this.type_id = in.readString();
        this.type_name = in.readString();
        this.range_id = in.readString();
        this.range_name = in.readString();
        this.honer_id = in.readString();
        this.honer_name = in.readString();
        this.lid = in.readString();
        this.city_name = in.readString();
        this.alp = in.readString();
        // Each child in city_list is built by this same constructor, so its own city_list and
        // remaining fields are read before the next sibling starts.
        this.city_list = in.createTypedArrayList(DesignerSearchEntity.CREATOR);
        this.location = in.readString();
        this.newLocation = in.readString();
        this.is_last = in.readByte() != 0;
        this.sort_type = in.readString();
    }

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
        dest.writeString(this.alp);
        dest.writeTypedList(this.city_list);
        dest.writeString(this.location);
        dest.writeString(this.newLocation);
        dest.writeByte(this.is_last ? (byte) 1 : (byte) 0);
        dest.writeString(this.sort_type);
    }

    public static final Creator<DesignerSearchEntity> CREATOR = new Creator<DesignerSearchEntity>() {
        @Override
        public DesignerSearchEntity createFromParcel(Parcel source) {
            return new DesignerSearchEntity(source);
        }

        @Override
        public DesignerSearchEntity[] newArray(int size) {
            return new DesignerSearchEntity[size];
        }
    };
}
