/*
 * Parcelable home-page state: service and tab types, an id, and a city name and area code and
 * name. The constructor and writeToParcel must keep the same six-field order: two ints, then four
 * strings.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class HomePageInfo implements Parcelable {
    /**
     * The three area strings default to empty. After unparcelling they hold whatever was written,
     * including null if null was written.
     */
    public int service_type = 0;
    public int tab_type = 0;
    public String lid;
    public String city_name = "";
    public String area_code = "";
    public String area_name = "";


    public HomePageInfo() {

    }


    /**
     * CREATOR calls this. Reads are positional, so reordering them without the same change in
     * writeToParcel shifts every later value.
     */
    protected HomePageInfo(Parcel in) {
        service_type = in.readInt();
        tab_type = in.readInt();
        lid = in.readString();
        city_name = in.readString();
        area_code = in.readString();
        area_name = in.readString();
    }

    public static final Creator<HomePageInfo> CREATOR = new Creator<HomePageInfo>() {
        @Override
        public HomePageInfo createFromParcel(Parcel in) {
            return new HomePageInfo(in);
        }

        @Override
        public HomePageInfo[] newArray(int size) {
            return new HomePageInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(service_type);
        dest.writeInt(tab_type);
        dest.writeString(lid);
        dest.writeString(city_name);
        dest.writeString(area_code);
        dest.writeString(area_name);
    }
}
