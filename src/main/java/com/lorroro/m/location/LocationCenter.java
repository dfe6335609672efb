/*
 * Keeps one shared location client and turns each successful fix into a province and city taken
 * from the cached area data. addUpdateListener starts the client and asks for a fix. The callback
 * matches the reported names against the area list, stores the result, notifies every registered
 * listener and then stops the client. Listeners stay registered after a fix until they are removed
 * or cleared, so a later request reaches them again.
 */
package com.lorroro.m.location;

import android.location.Location;

import com.annimon.stream.Stream;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.entity.AreaInfo;
import com.entity.JsonAreaEntity;
import com.entity.LocationInfo;
import com.lorroro.m.app.JApplication;
import com.lorroro.app.cache.AreaCacheManager;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class LocationCenter {
    private static LocationCenter instance;
    /**
     * Holds the last successful match and is updated in place after the first one. It stays null
     * until a fix has matched the area data.
     */
    private LocationInfo locationInfo ;
    
    private LocationClient locationClient;
    private BDLocationListener locationListener = new BDLocationListener() {

        private LocationInfo info;
        // Matches when either name contains the other. For example, a reported "Hubei Province"
        // still matches a stored "Hubei".
        private boolean matchProvince(String provinceName, JsonAreaEntity.AreasInfo areasInfo) {
            if(areasInfo.province.contains(provinceName))
                return true;
            return provinceName.contains(areasInfo.province);
        }
        // Uses the same two-way containment test, so an entry matches if it fits either the city
        // name or the district name.
        private boolean matchArea(String cityName, String districtName, AreaInfo areaInfo) {
            if(areaInfo.name.contains(cityName) ||
                    cityName.contains(areaInfo.name) ||
                    areaInfo.name.contains(districtName) ||
                    districtName.contains(areaInfo.name))
                return true;
            return false;
        }
        private void notifyListener(BDLocation bdLocation, LocationUpdateListener updateListener) {
            updateListener.onLocationUpdate(info, bdLocation);
        }

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            int locType = bdLocation.getLocType();
            Logger.d("定位回调响应");
            // Cleared on every callback so listeners never receive the previous fix's match when
            // this one fails.
            info = null;
            // Only these three fix types are handled. Any other type leaves the client running and
            // notifies no one.
            if (locType == BDLocation.TypeGpsLocation || locType == BDLocation.TypeNetWorkLocation ||
                    locType == BDLocation.TypeOffLineLocation){
                Location location = new Location(locType+"");
                location.setAccuracy(bdLocation.getRadius());
                try {
                    String province = bdLocation.getProvince();
                    String city = bdLocation.getCity();
                    String district = bdLocation.getDistrict();
                    // single() throws unless exactly one entry matches. That exception, or a null
                    // name reaching contains, jumps to the catch and leaves info null.
                    JsonAreaEntity.AreasInfo areasInfo = Stream.of(AreaCacheManager.getInstance().getAreaData().data)
                            .filter(entity -> {
                                return matchProvince(province, entity);
                            }).single();
                    AreaInfo areaInfo = Stream.of(areasInfo.city)
                            .filter(entity -> matchArea(city, district, entity))
                            .single();
                    // info goes to the listeners for this fix, while locationInfo is the
                    // long-lived copy returned by getLocationInfo. The code string is
                    // "provinceLid,cityLid".
                    info =  new LocationInfo(areasInfo.province, areaInfo.name, String.format("%s,%s", areasInfo.lid, areaInfo.lid));
                    if(locationInfo == null)
                        locationInfo = new LocationInfo(areasInfo.province, areaInfo.name, String.format("%s,%s", areasInfo.lid, areaInfo.lid));  //确保不为空
                    else
                        locationInfo.setLocationInfo(areasInfo.province, areaInfo.name, String.format("%s,%s", areasInfo.lid, areaInfo.lid));
                    locationInfo.setLatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
                } catch (Exception e) {
                    Logger.d("定位信息与assets文件无法配对");
                }
                // Listeners are notified even when matching failed, so they must accept a null
                // LocationInfo and fall back on bdLocation.
                Stream.of(updateListeners).forEach(updateListener -> notifyListener(bdLocation, updateListener));
                // Stopping here means refreshLocation has no effect until addUpdateListener starts
                // the client again.
                stopLocationClient();
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    };
    private List<LocationUpdateListener> updateListeners;

    private LocationCenter() {
        locationClient = new LocationClient(JApplication.getInstance().getApplicationContext());
        locationClient.registerLocationListener(locationListener);
        LocationClientOption locationClientOption = new LocationClientOption();
        // Fixes come in gcj02 coordinates, with GPS off and in battery-saving mode. The address
        // flag is what fills in the province, city and district read in the callback.
        locationClientOption.setCoorType("gcj02");
        locationClientOption.setOpenGps(false);
        locationClientOption.setIgnoreKillProcess(false);
        locationClientOption.setIsNeedAddress(true);
        locationClientOption.setLocationMode(LocationClientOption.LocationMode.Battery_Saving);
        locationClientOption.setScanSpan(0);  //单次定位
        locationClient.setLocOption(locationClientOption);

        updateListeners = new ArrayList<>();
    }

    public static LocationCenter getInstance() {
        if(instance == null) {
            instance = new LocationCenter();
        }
        return instance;
    }

    private void stopLocationClient() {
        try {
            locationClient.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public LocationInfo getLocationInfo() {
        return locationInfo;
    }

    /**
     * Starts the client if needed and always asks for a new fix. A listener already in the list is
     * not added twice, but it still triggers the request.
     */
    public synchronized void addUpdateListener(LocationUpdateListener listener) {
        if(!locationClient.isStarted()) {
            locationClient.start();
        }
        locationClient.requestLocation();
        if(!updateListeners.contains(listener))
            updateListeners.add(listener);
    }
    public synchronized void refreshLocation() {
        if(locationClient.isStarted()) {
            locationClient.requestLocation();
        }
    }
    public void clearUpdateListeners() {
        updateListeners.clear();
        stopLocationClient();
    }

    /**
     * Removes the listener and stops the client. Removing a listener that is not in the list
     * changes nothing else.
     */
    public synchronized void removeUpdateListener(LocationUpdateListener listener) {
        if(updateListeners.size() > 0)
            updateListeners.remove(listener);
        stopLocationClient();
    }

    public interface LocationUpdateListener {
        void onLocationUpdate(LocationInfo locationInfo, BDLocation bdLocation);
    }
}
