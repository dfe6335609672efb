/*
 * Holds a list of province entries, each with its cities as AreaInfo objects, and lets each entry
 * travel through a Parcel.
 */
package com.lorroro.m.entity;

import com.entity.AreaInfo;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class JsonAreaEntity {

    public ArrayList<AreasInfo> data;

    public static class AreasInfo implements Parcelable {
        public List<AreaInfo> city;
        public String lid;
        public String province;
        public String alp;

        /**
         * Starts city as an empty list, so a freshly built entry has an empty city list rather
         * than null.
         */
        public AreasInfo() {
            this.city = new ArrayList<>();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // city is declared first but written last, after lid, province and alp; the
            // constructor reads fields in this written order.
            dest.writeString(this.lid);
            dest.writeString(this.province);
            dest.writeString(this.alp);
            dest.writeTypedList(this.city);
        }

        protected AreasInfo(Parcel in) {
            this.lid = in.readString();
            this.province = in.readString();
            this.alp = in.readString();
            // Uses AreaInfo.CREATOR because writeTypedList stores no class name; a null city list
            // written as -1 comes back null.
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
