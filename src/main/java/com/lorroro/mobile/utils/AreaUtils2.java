/*
 * Turns "provinceLid,cityLid" codes into province and city names or LocationInfo objects by
 * scanning area lists. The lists come from the AreaCacheManager singleton, from the caller, or
 * from a raw JSON resource parsed on each call. It also reads GPS coordinates from a picture's
 * EXIF data, taking a content-URI route on API 24 and up and a file-path route below; both routes
 * share parseCoordinate and parseRational for the degree math. getAcceptCityIds matches an already
 * resolved LocationInfo against a second raw JSON list to collect city ids. All methods are static
 * and keep no state of their own.
 */
package com.lorroro.mobile.utils;

import android.content.Context;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import androidx.annotation.RequiresApi;

import com.annimon.stream.Stream;
import com.entity.AcceptList;
import com.entity.AcceptProvince;
import com.entity.JsonAreaEntity;
import com.entity.JsonAreaEntity.AreasInfo;
import com.entity.LocationEvent;
import com.entity.LocationInfo;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.base.io.FileUtils2;
import com.lorroro.m.R;
import com.lorroro.app.cache.AreaCacheManager;

import java.io.IOException;
import java.util.List;

public class AreaUtils2 {

    /**
     * An empty or null code counts as "+86", so isChinaMainland(null) and isChinaMainland("") are
     * true, while "+852" is false. The match is exact, so "86" without the plus is false.
     */
    public static boolean isChinaMainland(String regionCode) {
        String tempCode = "+86";
        if (TextUtils.isEmpty(regionCode)) {
            regionCode = tempCode;
        }
        return TextUtils.equals(regionCode, tempCode);
    }

    /**
     * 完整省市名称,不带区县
     */
    public static String getFullAreaName(String mbb_address, boolean needSpace) {
        // mbb_address is "provinceLid,cityLid". The province alone is returned when the city is
        // unknown or missing ("p,"), and "" when neither matches. The loops never break,
        // so with duplicate lids the last match wins.
        if (mbb_address != null && mbb_address.contains(",")) {
            List<AreasInfo> data = AreaCacheManager.getInstance().getAreaData().data;
            // String.split drops trailing empty parts, so "11," yields just {"11"} and "11,1101"
            // yields both parts; the length check below keeps the city lookup from indexing past
            // the array in the first case.
            String[] addressString = mbb_address.split(",");
            int size = data.size();
            String location = "";
            String province = "";
            String space = "";
            for (int i = 0; i < size; i++) {
                if (data.get(i).lid.equals(addressString[0])) {
                    AreasInfo temp = data.get(i);
                    province = data.get(i).province;
                    int city_size = temp.city.size();
                    for (int j = 0; j < city_size; j++) {
                        if (addressString.length > 1 && temp.city.get(j).lid.equals(addressString[1])) {
                            location = temp.city.get(j).name;
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(location)) {
                if (needSpace) {
                    space = " ";
                }
                // With province "P" and city "C" the result is "P C" when needSpace is set and
                // "PC" otherwise.
                province = province + space + location;
            }
            return province;
        }
        return "";
    }

    public static String getAreaName(String mbb_address) {
        return getFullAreaName(mbb_address, true);
    }

    /**
     * 城市名称, needSpace 时前面加空格
     */
    public static String getCityName(String mbb_address, boolean needSpace) {
        // Runs the same lookup as getFullAreaName against the cached area data but keeps only the
        // city name, so a matched province without a matching city gives "" rather than the
        // province.
        if (mbb_address != null && mbb_address.contains(",")) {
            List<AreasInfo> data = AreaCacheManager.getInstance().getAreaData().data;
            String[] addressString = mbb_address.split(",");
            int size = data.size();

            String location = "";
            String space = "";
            for (int i = 0; i < size; i++) {
                if (data.get(i).lid.equals(addressString[0])) {
                    AreasInfo temp = data.get(i);
                    String province = data.get(i).province;
                    int city_size = temp.city.size();
                    for (int j = 0; j < city_size; j++) {
                        if (addressString.length > 1 && temp.city.get(j).lid.equals(addressString[1])) {
                            location = temp.city.get(j).name;
                        }
                    }
                }
            }
            if (!TextUtils.isEmpty(location)) {
                if (needSpace) {
                    space = " ";
                }
                // With needSpace the city "C" comes back as " C"; without it, as "C".
                location = space + location;
                return location;
            }
        }
        return "";
    }

    /**
     * Unlike the cached lookups, this returns on the first matching city, and it reads the
     * caller's list, which must not be null once the address holds a comma. Any miss gives "".
     */
    public static String getCityNameFromList(String mbb_address, List<AreasInfo> data) {
        if (mbb_address != null && mbb_address.contains(",")) {
            String[] addressString = mbb_address.split(",");
            int size = data.size();

            for (int i = 0; i < size; i++) {
                if (data.get(i).lid.equals(addressString[0])) {
                    AreasInfo temp = data.get(i);
                    int city_size = temp.city.size();
                    for (int j = 0; j < city_size; j++) {
                        if (addressString.length > 1 && temp.city.get(j).lid.equals(addressString[1])) {
                            String location = temp.city.get(j).name;
                            // A city whose trimmed name is "保密" is reported as "" instead of its
                            // name.
                            if (!TextUtils.equals((location).trim(), "保密")) {
                                return location;
                            }
                            return "";
                        }
                    }
                }
            }
        }
        return "";
    }

    /**
     * Returns the first province and city match from the cached area data as a LocationInfo that
     * also keeps the original address string. It gives null when the address has no comma, when
     * nothing matches, or when the joined name trims to "保密".
     */
    public static LocationInfo getLocation(String mbbAddress) {
        if (mbbAddress != null && mbbAddress.contains(",")) {
            List<AreasInfo> data = AreaCacheManager.getInstance().getAreaData().data;
            String[] addressString = mbbAddress.split(",");
            int size = data.size();

            for (int i = 0; i < size; i++) {
                if (data.get(i).lid.equals(addressString[0])) {
                    AreasInfo temp = data.get(i);
                    int city_size = temp.city.size();
                    for (int j = 0; j < city_size; j++) {
                        if (addressString.length > 1 && temp.city.get(j).lid.equals(addressString[1])) {
                            // The joined text only trims to "保密" when one part is empty and the
                            // other is "保密". For example, province "" and city "保密" give " 保密",
                            // which trims to "保密" and yields null.
                            if (!TextUtils.equals((data.get(i).province + " " + temp.city.get(j).name).trim(), "保密")) {
                                return new LocationInfo(data.get(i).province, temp.city.get(j).name, mbbAddress);
                            } else {
                                return null;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Same rules as getLocation, but over the list passed in instead of the cached area data.
     */
    public static LocationInfo findLocation(String mbbAddress, List<AreasInfo> data) {
        if (mbbAddress != null && mbbAddress.contains(",")) {
            String[] addressString = mbbAddress.split(",");
            int size = data.size();

            for (int i = 0; i < size; i++) {
                if (data.get(i).lid.equals(addressString[0])) {
                    AreasInfo temp = data.get(i);
                    int city_size = temp.city.size();
                    for (int j = 0; j < city_size; j++) {
                        if (addressString.length > 1 && temp.city.get(j).lid.equals(addressString[1])) {
                            if (!TextUtils.equals((data.get(i).province + " " + temp.city.get(j).name).trim(), "保密")) {
                                return new LocationInfo(data.get(i).province, temp.city.get(j).name, mbbAddress);
                            } else {
                                return null;
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Needs no comma: "11" and "11,1101" both match on the part before the first comma. "全部地区" is
     * passed through unchanged, and a null address or an unknown province lid gives "来自外星".
     */
    public static String getProvinceName(String mbb_address) {
        if (mbb_address != null) {
            if (mbb_address.equals("全部地区")) {
                return "全部地区";
            }
            List<AreasInfo> data = AreaCacheManager.getInstance().getAreaData().data;
            String[] mArrays = mbb_address.split(",");
            int size = data.size();
            for (int i = 0; i < size; i++) {
                if (data.get(i).lid.equals(mArrays[0])) {
                    return data.get(i).province;
                }
            }
        }
        return "来自外星";
    }

    public static LocationEvent.Location readLocation(Context context, String picPathUrl) {
        LocationEvent.Location mLocation = null;
        // Build.VERSION_CODES.N is API 24. From there the string is parsed as a URI and read
        // through the content resolver; below it, the string is opened as a plain file path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mLocation = readLocationFromUri(context, picPathUrl);
        } else {
            mLocation = readLocationLegacy(picPathUrl);
        }
        return mLocation;
    }

    /**
     * Returns null when the EXIF data has no latitude or longitude, or when reading fails with
     * IOException, since mLocation is still null at the catch. Only IOException is caught, so a
     * coordinate string that makes parseCoordinate throw reaches the caller.
     */
    public static LocationEvent.Location readLocationLegacy(String picPathUrl) {
        LocationEvent.Location mLocation = null;
        double latDouble;
        double lngDouble;
        try {
            ExifInterface exifInterface = new ExifInterface(picPathUrl);
            String lat = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String lng = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);
            String latRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String lngRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            if (lat != null && lng != null) {
                latDouble = parseCoordinate(lat, latRef);
                lngDouble = parseCoordinate(lng, lngRef);
            } else {
                return null;
            }
            mLocation = new LocationEvent.Location();
            mLocation.lat = latDouble;
            mLocation.lng = lngDouble;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mLocation;
    }

    @RequiresApi(api = Build.VERSION_CODES.N)
    private static LocationEvent.Location readLocationFromUri(Context context, String picPathUrl) {
        LocationEvent.Location mLocation = null;
        double latDouble;
        double lngDouble;
        try {
            ExifInterface exifInterface = null;
            ParcelFileDescriptor pfd = context.getContentResolver().openFileDescriptor(Uri.parse(picPathUrl), "r");
            try {
                // android.media.ExifInterface reads the attributes while it is built, so the
                // descriptor can be closed in the finally block before any getAttribute call. The
                // finally also closes it when construction throws.
                exifInterface = new ExifInterface(pfd.getFileDescriptor());
            } finally {
                pfd.close();
            }
            String latRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE_REF);
            String lngRef = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF);
            String lat = exifInterface.getAttribute(ExifInterface.TAG_GPS_LATITUDE);
            String lng = exifInterface.getAttribute(ExifInterface.TAG_GPS_LONGITUDE);

            // Unlike the legacy path, this one also returns null when a hemisphere reference is
            // missing, so parseCoordinate never gets a null reference here.
            if (TextUtils.isEmpty(latRef) || TextUtils.isEmpty(lngRef)) {
                return null;
            }
            if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
                return null;
            }
            latDouble = parseCoordinate(lat, latRef);
            lngDouble = parseCoordinate(lng, lngRef);
            mLocation = new LocationEvent.Location();
            mLocation.lat = latDouble;
            mLocation.lng = lngDouble;
        } catch (IOException e) {
            e.printStackTrace();
        }
        return mLocation;
    }

    // Converts an EXIF "deg/1,min/1,sec/10000" value to decimal degrees, negative for S or W.
    public static double parseCoordinate(String lat, String latRef) {
        double latDouble;
        String latDegree = lat.split(",")[0];
        String latMinute = lat.split(",")[1];
        String latSecond = lat.split(",")[2];
        // Each part is its numerator divided by its own denominator. E.g. "31/1,14/1,301234/10000"
        // with "N" gives 31 + 14/60 + 30.1234/3600 ≈
        // 31.24170, and with "S" it gives -31.24170.
        latDouble = parseRational(latDegree) + parseRational(latMinute) / 60 + parseRational(latSecond) / 3600;
        // Any reference containing "S" or "W" flips the sign; "N", "E" or anything else keeps it
        // positive.
        if (latRef.contains("S") || latRef.contains("W")) {
            latDouble *= -1;
        }
        return latDouble;
    }

    /**
     * Reads one EXIF rational such as "301234/10000" as 30.1234. A value without a slash, like
     * "31", is taken as is, and a zero denominator, as in "7/0", returns the numerator 7 instead
     * of dividing.
     */
    private static double parseRational(String value) {
        String[] parts = value.split("/");
        double numerator = Double.parseDouble(parts[0]);
        if (parts.length < 2) return numerator;
        double denominator = Double.parseDouble(parts[1]);
        return denominator == 0 ? numerator : numerator / denominator;
    }

    public static String getMainAreaName(Context context, String mainArea) {
        // The raw resource is read and parsed with Gson on every call; nothing is cached. The
        // result goes through getCityNameFromList, so an unknown code or a "保密" city gives "".
        String jsonData = FileUtils2.readRawAsString(context, R.raw.areawithindex);
        JsonAreaEntity json = GsonFactory.getSingletonGson().fromJson(jsonData, JsonAreaEntity.class);
        return AreaUtils2.getCityNameFromList(mainArea, json.data).trim();
    }

    /**
     * Returns "" when the raw list cannot be parsed into an object or no location is given.
     * Otherwise every province whose name contains locationInfo.province contributes city ids,
     * concatenated with no separator, so matches "101" and "102" give "101102".
     */
    public static String getAcceptCityIds(Context context, LocationInfo locationInfo) {
        String jsonData = FileUtils2.readRawAsString(context, R.raw.mall_area);
        AcceptList acceptList = GsonFactory.getSingletonGson().fromJson(jsonData, AcceptList.class);
        if (acceptList ==  null) return "";
        List<AcceptProvince> data = acceptList.data;
        if (locationInfo == null) return "";

        StringBuilder stringBuilder = new StringBuilder();
        Stream.of(data).filter(province -> province.province_name.contains(locationInfo.province)).forEach(
                province -> {
                    // A province with exactly one city contributes that city's id whatever
                    // locationInfo.city holds.
                    if (province.citys.size() == 1) {
                        stringBuilder.append(province.citys.get(0).city_id);
                    }else {
                        // 重庆市 is matched by district name instead of city name
                        if (TextUtils.equals("重庆市", province.province_name)) {
                            Stream.of(province.citys).forEach(city -> {
                                // The city id is appended once per matching district, so a city
                                // with two districts whose names contain locationInfo.city adds
                                // its id twice.
                                Stream.of(city.areas)
                                        .filter(area -> area.area_name.contains(locationInfo.city))
                                        .forEach(area -> stringBuilder.append(city.city_id));
                            });
                        }else {
                            Stream.of(province.citys)
                                    .filter(city -> city.city_name.contains(locationInfo.city))
                                    .forEach(city -> stringBuilder.append(city.city_id));
                        }
                    }
                }
        );
        return stringBuilder.toString();
    }
}
