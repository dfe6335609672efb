/*
 * Carries two lists of DesignerSearchEntity, hot_city then city, across a Parcel. Both sides use
 * that order and rebuild elements through DesignerSearchEntity.CREATOR.
 */
package com.lorroro.m.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public class DesignerSearchCity implements Parcelable {
    public ArrayList<DesignerSearchEntity> hot_city;
    public ArrayList<DesignerSearchEntity> city;

    public DesignerSearchCity() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.hot_city);
        dest.writeTypedList(this.city);
    }

    protected DesignerSearchCity(Parcel in) {
        // Both lists share one element type, so the read order alone decides which list lands in
        // which field. A null list comes back null.
        this.hot_city = in.createTypedArrayList(DesignerSearchEntity.CREATOR);
        this.city = in.createTypedArrayList(DesignerSearchEntity.CREATOR);
    }

    public static final Creator<DesignerSearchCity> CREATOR = new Creator<DesignerSearchCity>() {
        @Override
        public DesignerSearchCity createFromParcel(Parcel source) {
            return new DesignerSearchCity(source);
        }

        @Override
        public DesignerSearchCity[] newArray(int size) {
            return new DesignerSearchCity[size];
        }
    };
}
