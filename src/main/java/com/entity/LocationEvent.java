/*
 * Describes a picked location, with coordinates plus address, province, area, city, link and name,
 * for Gson through the @Expose fields and for Android Parcel. Static helpers turn a regex
 * Matcher's current match into character offsets: one span for the text of group 1 and one for
 * group 2 right after it. The nested Location keeps latitude and longitude as boxed Doubles, so
 * either may be null.
 */
package com.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;

import java.util.regex.Matcher;

public class LocationEvent implements Parcelable {
    @Expose
    public Location location;
    @Expose
    public String address;
    @Expose
    public String province;
    @Expose
    public String area;
    @Expose
    public String city;
    @Expose
    public String link;
    @Expose
    public String name;

    public LocationEvent() {
    }

    /**
     * Each helper returns -1 for a null matcher; otherwise the matcher must hold a current match,
     * or start() and group() throw IllegalStateException. This one returns where the match begins.
     */
    public static int getLocationDrawableStart(Matcher matcher) {
        if (matcher != null) {
            return matcher.start();
        }
        return -1;
    }

    /**
     * End of the group 1 span, found by adding group 1's length to the match start; with start 5
     * and group 1 "ab" it returns 7.
     */
    public static int getLocationDrawableEnd(Matcher matcher) {
        if (matcher != null) {
            return matcher.start() + matcher.group(1).length();
        }
        return -1;
    }

    /**
     * Same value as the drawable end, because the location text is taken to begin where group 1
     * stops: 7 in the example above.
     */
    public static int getLocationStart(Matcher matcher) {
        if (matcher != null) {
            return matcher.start() + matcher.group(1).length();
        }
        return -1;
    }

    /**
     * Adds group 2's length, so with start 5, group 1 "ab" and group 2 "home" it returns 11 and
     * the location spans 7 to 11. The sums assume group 1 begins at the match start and group 2
     * follows it directly.
     */
    public static int getLocationEnd(Matcher matcher) {
        if (matcher != null) {
            return matcher.start() + matcher.group(1).length() + matcher.group(2).length();
        }
        return -1;
    }

    @Override
    public String toString() {
        return "LocationEvent{" +
                "location=" + location +
                ", address='" + address + '\'' +
                ", province='" + province + '\'' +
                ", area='" + area + '\'' +
                ", city='" + city + '\'' +
                ", link='" + link + '\'' +
                ", name='" + name + '\'' +
                '}';
    }

    public static class Location implements Parcelable {
        @Expose
        public Double lat;//纬度
        @Expose
        public Double lng;//经度

        public Location(Double lat, Double lng) {
            this.lat = lat;
            this.lng = lng;
        }

        @Override
        public String toString() {
            return "Location{" +
                    "lat=" + lat +
                    ", ing=" + lng +
                    '}';
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // writeValue tags each value with its type, so a null Double is written as null and
            // readValue returns null rather than 0.
            dest.writeValue(this.lat);
            dest.writeValue(this.lng);
        }

        public Location() {
        }

        protected Location(Parcel in) {
            this.lat = (Double) in.readValue(Double.class.getClassLoader());
            this.lng = (Double) in.readValue(Double.class.getClassLoader());
        }

        public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {
            @Override
            public Location createFromParcel(Parcel source) {
                return new Location(source);
            }

            @Override
            public Location[] newArray(int size) {
                return new Location[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.location, flags);
        dest.writeString(this.address);
        dest.writeString(this.province);
        dest.writeString(this.area);
        dest.writeString(this.city);
        dest.writeString(this.link);
        dest.writeString(this.name);
    }

    protected LocationEvent(Parcel in) {
        this.location = in.readParcelable(Location.class.getClassLoader());
        this.address = in.readString();
        this.province = in.readString();
        this.area = in.readString();
        this.city = in.readString();
        this.link = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<LocationEvent> CREATOR = new Parcelable.Creator<LocationEvent>() {
        @Override
        public LocationEvent createFromParcel(Parcel source) {
            return new LocationEvent(source);
        }

        @Override
        public LocationEvent[] newArray(int size) {
            return new LocationEvent[size];
        }
    };

}
