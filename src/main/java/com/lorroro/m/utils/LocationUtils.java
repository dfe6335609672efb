package com.lorroro.m.utils;

import android.content.Context;

import com.entity.LocationInfo;
import com.google.gson.reflect.TypeToken;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.base.bean.AreaJsonEntity;
import com.lorroro.mobile.utils.AppConstants;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.List;

/**
 * The area lookups of AreaUtil under the names the screens call them by: an area id "province,city[,district]"
 * resolves against the cached area table; a city code (e.g. "110100") against the area file that the app
 * downloads (hhz_area.json, the server's codes).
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
        if (areaId != null && !areaId.isEmpty() && !areaId.contains(",")) {
            return fromAreaFile(areaId);
        }
        return AreaUtil.getLocation(areaId);
    }

    /** The province and city of a city code in the downloaded area file; null without the file or the code. */
    private static LocationInfo fromAreaFile(String cityCode) {
        File file = new File(AppConstants.localDir, AppConstants.AREA_FILE_NAME);
        if (!file.exists()) {
            return null;
        }
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            List<AreaJsonEntity> provinces = GsonFactory.getSingletonGson().fromJson(in,
                    new TypeToken<List<AreaJsonEntity>>() { }.getType());
            for (AreaJsonEntity province : provinces) {
                for (AreaJsonEntity city : province.getSubList() == null ? List.<AreaJsonEntity>of() : province.getSubList()) {
                    if (cityCode.equals(city.getCode())) {
                        return new LocationInfo(province.getName(), city.getName(), cityCode);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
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
