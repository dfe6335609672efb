/*
 * Groups three lists of DesignerSearchEntity: hot_city, city and all_city. It parcels them as
 * typed lists, so each item goes through DesignerSearchEntity's own parcel code. The lists are
 * written and read back in the same order.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DesignerSearchCity implements Parcelable {
    /**
     * All three lists start empty, so an instance built with the no-argument constructor can be
     * iterated without null checks. The parcel constructor replaces them with lists rebuilt from
     * the parcel.
     */
    public ArrayList<DesignerSearchEntity> hot_city = new ArrayList<>();
    public ArrayList<DesignerSearchEntity> city = new ArrayList<>();
    public ArrayList<DesignerSearchEntity> all_city = new ArrayList<>();

    public static final Creator<DesignerSearchCity> CREATOR = new Creator<DesignerSearchCity>() {
        @Override
        public DesignerSearchCity createFromParcel(Parcel in) {
            return new DesignerSearchCity(in);
        }

        @Override
        public DesignerSearchCity[] newArray(int size) {
            return new DesignerSearchCity[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.hot_city);
        dest.writeTypedList(this.city);
        dest.writeTypedList(this.all_city);
    }

    public DesignerSearchCity() {
    }

    /**
     * Each list is rebuilt with DesignerSearchEntity.CREATOR, in the order hot_city, city,
     * all_city, which matches writeToParcel.
     */
    protected DesignerSearchCity(Parcel in) {
        this.hot_city = in.createTypedArrayList(DesignerSearchEntity.CREATOR);
        this.city = in.createTypedArrayList(DesignerSearchEntity.CREATOR);
        this.all_city = in.createTypedArrayList(DesignerSearchEntity.CREATOR);
    }
}
