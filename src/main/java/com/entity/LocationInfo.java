/*
 * Holds a place as province, city and area code, with further address, newAreaCode and coordinate
 * fields, and can travel between Android components as a Parcelable. The three-string constructor
 * and setLocationInfo set only the names and code; setLatLng sets the coordinates, which stay 0.0
 * until then.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 定位/选择的地区：省、市和地区码（"省id,市id"），定位时另有经纬度
 */
public class LocationInfo implements Parcelable {
    public String province;
    public String city;
    public String areaCode;
    public String address;
    public String newAreaCode;
    public double lat;
    public double lng;

    public LocationInfo() {
    }

    public LocationInfo(String province, String city, String areaCode) {
        setLocationInfo(province, city, areaCode);
    }

    /**
     * Leaves the coordinates and the other fields as they are.
     */
    public void setLocationInfo(String province, String city, String areaCode) {
        this.province = province;
        this.city = city;
        this.areaCode = areaCode;
    }

    public void setLatLng(double lat, double lng) {
        this.lat = lat;
        this.lng = lng;
    }

    /**
     * Reads province, city, areaCode, lat and lng in exactly the order writeToParcel writes them;
     * the two must change together.
     */
    protected LocationInfo(Parcel in) {
        province = in.readString();
        city = in.readString();
        areaCode = in.readString();
        lat = in.readDouble();
        lng = in.readDouble();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(province);
        dest.writeString(city);
        dest.writeString(areaCode);
        dest.writeDouble(lat);
        dest.writeDouble(lng);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android calls this to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<LocationInfo> CREATOR = new Creator<LocationInfo>() {
        @Override
        public LocationInfo createFromParcel(Parcel source) {
            return new LocationInfo(source);
        }

        @Override
        public LocationInfo[] newArray(int size) {
            return new LocationInfo[size];
        }
    };
}
