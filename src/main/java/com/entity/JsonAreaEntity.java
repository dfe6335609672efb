/*
 * Wraps a list of AreasInfo entries, each a province record with its own list of AreaInfo entries;
 * only the nested AreasInfo crosses a Parcel, since the outer wrapper does not implement
 * Parcelable.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class JsonAreaEntity {
    /**
     * Declared without an initializer, so it stays null until something assigns it.
     */
    public ArrayList<AreasInfo> data;

    public static class AreasInfo implements Parcelable {
        public String lid;
        public String province;
        public String alp;
        public List<AreaInfo> city = new ArrayList<>();

        public AreasInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.lid);
            dest.writeString(this.province);
            dest.writeString(this.alp);
            // The city list is written last and read last with AreaInfo.CREATOR; the three strings
            // before it must keep the same order, lid, province, alp, on both sides.
            dest.writeTypedList(this.city);
        }

        protected AreasInfo(Parcel in) {
            this.lid = in.readString();
            this.province = in.readString();
            this.alp = in.readString();
            this.city = in.createTypedArrayList(AreaInfo.CREATOR);
        }

        public static final Parcelable.Creator<AreasInfo> CREATOR = new Parcelable.Creator<AreasInfo>() {
            @Override
            public AreasInfo createFromParcel(Parcel source) {
                return new AreasInfo(source);
            }

            @Override
            public AreasInfo[] newArray(int size) {
                return new AreasInfo[size];
            }
        };
    }
}
