package com.lorroro.m.utils;

import android.content.Context;

import com.entity.LocationInfo;

/**
 * The area lookups of AreaUtil under the names the screens call them by: an area id "province,city[,district]"
 * resolves against the cached area table.
 */
public class LocationUtils {

    /** LocationInfo of the id's province and city; null for a miss or the "保密" pair. */
    public static LocationInfo parseLocation(String areaId) {
        return AreaUtil.getLocation(areaId);
    }

    public static LocationInfo parseArea(String areaId) {
        return AreaUtil.getLocation(areaId);
    }

    public static LocationInfo getLocationByAreaCode(String areaId) {
        return AreaUtil.getLocation(areaId);
    }

    public static LocationInfo getLocationInfo(String areaId) {
        return AreaUtil.getLocation(areaId);
    }

    /** "province city" of the id, or "" when it doesn't resolve. */
    public static String formatArea(String areaId) {
        return AreaUtil.getArea(areaId);
    }

    public static String getProvinceId(Context context, LocationInfo locationInfo) {
        return AreaUtil.getMallProvinceId(context, locationInfo);
    }

    /** The mall's city id of the location (what getMallProvinceId resolves). */
    public static String getCityId(Context context, LocationInfo locationInfo) {
        return AreaUtil.getMallProvinceId(context, locationInfo);
    }
}
