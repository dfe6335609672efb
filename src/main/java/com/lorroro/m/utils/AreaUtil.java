/*
 * Turns comma-separated area ids of the form "provinceLid,cityLid" into display text or
 * LocationInfo objects. It does this by finding the province whose lid matches, then the city
 * within that province. It also builds mall address text and ids from the mall_area raw JSON. The
 * province list comes from AreaCacheManager, from the caller, or from the areawithindex raw
 * resource, which getMainServiceArea parses and hands to getCity. Methods that read a raw resource
 * parse it again on every call, and no method keeps state between calls.
 */
package com.lorroro.m.utils;

import com.lorroro.base.io.FileUtils2;
import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.lorroro.m.R;
import com.lorroro.app.cache.AreaCacheManager;
import com.entity.AcceptInfo;
import com.lorroro.m.entity.AcceptList;
import com.lorroro.m.entity.AcceptProvince;
import com.entity.AreaInfo;
import com.entity.JsonAreaEntity;
import com.entity.LocationInfo;

import java.util.ArrayList;
import java.util.List;

public class AreaUtil {
    /**
     * Returns "province city" for the first province whose lid equals the first field and whose
     * cities include a lid equal to the second field. Fields after the second are ignored, so
     * "11,1101,110101" is looked up as "11" and then "1101". Null, comma-free or unmatched ids
     * give "".
     */
    public static String getArea(String areaID){
        if(areaID==null)return "";
        if(!areaID.contains(",")){
            return "";
        }

        // Reads the shared cached area data; a null result from getAreaData() would throw here.
        List<JsonAreaEntity.AreasInfo> provinceInfo = AreaCacheManager.getInstance().getAreaData().data;
        String []tmpString = areaID.split(",");
        for(int i=0,size = provinceInfo.size();i<size;i++){
            // The second field must be present. For example "p,".split(",") gives one
            // element, and such an id matches nothing.
            if (tmpString.length > 1 && provinceInfo.get(i).lid.equals(tmpString[0])) {
                JsonAreaEntity.AreasInfo provinceInfo2 = provinceInfo.get(i);
                for (int j = 0,size2 = provinceInfo2.city.size(); j < size2; j++) {
                    if (provinceInfo2.city.get(j).lid.equals(tmpString[1])) {
                        String tmp = provinceInfo.get(i).province+" "+provinceInfo2.city.get(j).name;
                        // The text is blanked only when it equals 保密 after trimming. For example,
                        // an empty province with city 保密 gives " 保密", which trims to 保密 and
                        // returns "".
                        if(TextUtils.equals("保密",tmp.trim())){
                            tmp = "";
                        }
                        return tmp;
                    }
                }
            }
        }
        return "";
    }

    /**
     * Uses the same province-then-city match over the caller's list and returns a LocationInfo
     * holding the province, the city and the whole original id. Every failing case, including the
     * 保密 text, returns null instead of "".
     */
    public static LocationInfo getArea(String areaID,List<JsonAreaEntity.AreasInfo> provinceInfo){
        if(areaID==null)return null;
        if(!areaID.contains(",")){
            return null;
        }

        String []tmpString = areaID.split(",");
        for(int i=0,size = provinceInfo.size();i<size;i++){
            if (tmpString.length > 1 && provinceInfo.get(i).lid.equals(tmpString[0])) {
                JsonAreaEntity.AreasInfo provinceInfo2 = provinceInfo.get(i);
                for (int j = 0,size2 = provinceInfo2.city.size(); j < size2; j++) {
                    if (provinceInfo2.city.get(j).lid.equals(tmpString[1])) {
                        String tmp = provinceInfo.get(i).province+" "+provinceInfo2.city.get(j).name;
                        if(TextUtils.equals("保密",tmp.trim())){
                            return null;
                        }
                        LocationInfo info = new LocationInfo(provinceInfo.get(i).province,provinceInfo2.city.get(j).name,areaID);
                        return info;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Parses the areawithindex raw JSON on each call and returns only the trimmed city name
     * getCity finds, or "" when it finds none.
     */
    public static String getMainServiceArea(Context context, String area) {
        String area_str = FileUtils2.readRawAsString(context, R.raw.areawithindex);
        Gson gson = new Gson();
        JsonAreaEntity json = gson.fromJson(area_str, JsonAreaEntity.class);
        ArrayList<JsonAreaEntity.AreasInfo> provinceInfo = json.data;
        String mainServiceArea =getCity(area ,provinceInfo);
        return mainServiceArea.trim();
    }


    /**
     * Every name gets a leading space, and the first one is kept, so names "A" and "B" give " A
     * B". A null or empty list gives "".
     */
    public static String getOtherserviceArea(List<AreaInfo> oherAreaList){

        StringBuilder otherArea =new StringBuilder() ;
        if(oherAreaList!=null&&oherAreaList.size()>0){
            for(AreaInfo eaAreaInfo:oherAreaList){
                otherArea.append(" ").append(eaAreaInfo.name);
            }
        }
        return otherArea.toString();
    }
    /**
     * Matches like getArea but returns only the city name. Here the 保密 check looks at the city
     * name alone, so a city named " 保密 " also returns "".
     */
    public static String getCity(String areaID,List<JsonAreaEntity.AreasInfo> provinceInfo){
        if(areaID==null)return "";
        if(!areaID.contains(",")) return "";

        String []tmpString = areaID.split(",");
        for(int i=0,size = provinceInfo.size();i<size;i++){
            if (tmpString.length > 1 && provinceInfo.get(i).lid.equals(tmpString[0])) {
                JsonAreaEntity.AreasInfo provinceInfo2 = provinceInfo.get(i);
                for (int j = 0,size2 = provinceInfo2.city.size(); j < size2; j++) {
                    if (provinceInfo2.city.get(j).lid.equals(tmpString[1])) {
                        String cityName = provinceInfo2.city.get(j).name;
                        if(TextUtils.equals("保密",cityName.trim())){
                            cityName = "";
                        }
                        return cityName;
                    }
                }
            }
        }
        return "";
    }
    /**
     * 获取基于省，市，区/县的省市
     */
    public static LocationInfo getLocation(String areaID){
        // Gives the same result as getArea(String, List), but over the AreaCacheManager province
        // list.
        if(areaID==null)return null;
        if(!areaID.contains(",")){
            return null;
        }

        List<JsonAreaEntity.AreasInfo> provinceInfo = AreaCacheManager.getInstance().getAreaData().data;
        String []tmpString = areaID.split(",");
        for(int i=0,size = provinceInfo.size();i<size;i++){
            if (tmpString.length > 1 && provinceInfo.get(i).lid.equals(tmpString[0])) {
                JsonAreaEntity.AreasInfo provinceInfo2 = provinceInfo.get(i);
                for (int j = 0,size2 = provinceInfo2.city.size(); j < size2; j++) {
                    if (provinceInfo2.city.get(j).lid.equals(tmpString[1])) {
                        LocationInfo tmp;
                        String tmpString2 = provinceInfo.get(i).province+" "+provinceInfo2.city.get(j).name;
                        if(TextUtils.equals("保密",tmpString2.trim())){
                            tmp = null;
                        }else{
                            tmp = new LocationInfo(provinceInfo.get(i).province,provinceInfo2.city.get(j).name,areaID);
                        }
                        return tmp;
                    }
                }
            }
        }
        return null;
    }

    /**
     * 根据城市ID获取到省份
     */
    public static String getAddress(String areaID){
        // Only the first field is used and no comma is needed, so "11" and "11,1101" both return
        // the name of the province with lid "11". "全部地区" passes straight through, and null or an
        // unknown lid falls through to "来自外星".
        if(areaID!=null){
            if (areaID.equals("全部地区")) {
                return "全部地区";
            }
            List<JsonAreaEntity.AreasInfo> provinceInfo = AreaCacheManager.getInstance().getAreaData().data;
            String[] tmpString = areaID.split(",");
            for (int i = 0, size = provinceInfo.size(); i < size; i++) {
                if (provinceInfo.get(i).lid.equals(tmpString[0])) {
                    return provinceInfo.get(i).province;
                }
            }
        }
        return "来自外星";
    }

    /**
     * A null or empty code counts as "+86", so the result is true for null, "" and "+86" and false
     * for any other code, such as "+1".
     */
    public static boolean shouldCheck(String phoneArea){
        if(TextUtils.isEmpty(phoneArea)){
            phoneArea = "+86";
        }
        return TextUtils.equals(phoneArea,"+86");
    }

    /**
     * Concatenates, with no separator, the city_id of each match within provinces whose
     * province_name contains locationInfo.province. A province with a single city contributes that
     * city's id whatever the city is; 重庆市 matches on area names; other provinces match cities
     * whose city_name contains locationInfo.city. A null locationInfo or no match gives "".
     */
    public static String getMallProvinceId(Context context,LocationInfo locationInfo) {
        String area_str = FileUtils2.readRawAsString(context, R.raw.mall_area);
        Gson gson = new Gson();
        AcceptList acceptList = gson.fromJson(area_str, AcceptList.class);
        ArrayList<AcceptProvince> acceptAreas=acceptList.data;
        String mallAcceptId = "";
        if (locationInfo != null){

            StringBuilder  stringBuilder=new StringBuilder();
            // Matching uses contains, so a location province of "广东" matches a province_name of
            // "广东省".
            Stream.of(acceptAreas).filter(value -> value.province_name.contains(locationInfo.province)).forEach(acceptProvince -> {
                if (acceptProvince.citys.size() == 1) {
                    stringBuilder.append(acceptProvince.citys.get(0).city_id);
                } else {
                    if (TextUtils.equals("重庆市", acceptProvince.province_name)) {
                        // For 重庆市 the location's city is searched among each city's area names,
                        // and the city's id is appended once per matching area. So two matching
                        // areas in one city append that id twice.
                        Stream.of(acceptProvince.citys).forEach(acceotCity -> {
                            Stream.of(acceotCity.areas).filter(value -> value.area_name.contains(locationInfo.city)).forEach(acceptArea -> {
                                stringBuilder.append(acceotCity.city_id);
                            });
                        });
                    } else {
                        Stream.of(acceptProvince.citys).filter(value ->value.city_name.contains(locationInfo.city)).forEach(acceotCity -> {
                            stringBuilder.append(acceotCity.city_id);
                        });
                    }
                }
            });
            mallAcceptId = stringBuilder.toString();
        }
        return mallAcceptId ;
    }

    /**
     * Appends "province city area" for each province, city and area whose ids equal acceptInfo's,
     * compared with ==. No match gives "", and a city with no areas contributes nothing.
     */
    public static String getMallAcceptArea(Context context,AcceptInfo acceptInfo) {
        String area_str = FileUtils2.readRawAsString(context, R.raw.mall_area);
        Gson gson = new Gson();
        AcceptList acceptList = gson.fromJson(area_str, AcceptList.class);
        ArrayList<AcceptProvince> acceptAreas=acceptList.data;
        String acceptArea = "";
        StringBuilder stringBuilder=new StringBuilder();
        Stream.of(acceptAreas).filter(value -> value.province_id==acceptInfo.province).forEach(acceptProvince -> {
            Stream.of(acceptProvince.citys).filter(value -> value.city_id==acceptInfo.city).forEach(acceptCity -> {
                Stream.of(acceptCity.areas).filter(value -> value.area_id == acceptInfo.area).forEach(acceptArea1 -> {

                    stringBuilder.append(acceptProvince.province_name+" "+acceptCity.city_name+" "+acceptArea1.area_name);
                });
            });
        });
        acceptArea = stringBuilder.toString();
        return acceptArea;
    }

    /**
     * Works like the Context overload on an already parsed list, except that a matched city with
     * an empty area list yields "province city".
     */
    public static String getMallAcceptArea(ArrayList<AcceptProvince> acceptAreas,AcceptInfo acceptInfo) {
        String acceptArea = "";
        StringBuilder stringBuilder=new StringBuilder();
        Stream.of(acceptAreas).filter(value -> value.province_id==acceptInfo.province).forEach(acceptProvince -> {
            Stream.of(acceptProvince.citys).filter(value -> value.city_id==acceptInfo.city).forEach(acceptCity -> {
                if (acceptCity.areas.size() > 0) {
                    Stream.of(acceptCity.areas).filter(value -> value.area_id == acceptInfo.area).forEach(acceptArea1 -> {
                        stringBuilder.append(acceptProvince.province_name+" "+acceptCity.city_name+" "+acceptArea1.area_name);
                    });
                }else {
                    stringBuilder.append(acceptProvince.province_name+" "+acceptCity.city_name);
                }
            });
        });
        acceptArea = stringBuilder.toString();
        return acceptArea;
    }
}
