/*
 * Stand-in for the Baidu location SDK's LocationClient (com.baidu.lbsyun:BaiduLBS_Android; no registry that this
 * build reaches serves it). Each request reports, on the main
 * thread, the system's freshest last known location (network, GPS or passive provider) when the app may
 * read it, else a TypeCriteriaException fix. When the options ask for the address, a fix has the one that the
 * platform's Geocoder gives for its coordinates (none when it gives none).
 */
package com.baidu.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import androidx.core.content.ContextCompat;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private final Geocoder geocoder;
    private LocationClientOption option = new LocationClientOption();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context.getApplicationContext();
        geocoder = new Geocoder(this.context);
    }

    public void setLocOption(LocationClientOption option) {
        this.option = option;
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void start() {
        started = true;
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }

    public int requestLocation() {
        if (!started) {
            return 1;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = locate();
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
        return 0;
    }

    @SuppressWarnings("MissingPermission")
    private BDLocation locate() {
        boolean allowed = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                == PackageManager.PERMISSION_GRANTED
                || ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location best = null;
        if (allowed && manager != null) {
            for (String provider : manager.getProviders(true)) {
                Location last = manager.getLastKnownLocation(provider);
                if (last != null && (best == null || last.getTime() > best.getTime())) {
                    best = last;
                }
            }
        }
        if (best == null) {
            return new BDLocation(BDLocation.TypeCriteriaException, 0, 0, 0);
        }
        int type = LocationManager.GPS_PROVIDER.equals(best.getProvider())
                ? BDLocation.TypeGpsLocation : BDLocation.TypeNetWorkLocation;
        BDLocation location = new BDLocation(type, best.getLatitude(), best.getLongitude(), best.getAccuracy());
        if (option.needAddress) {
            try {
                List<Address> addresses = geocoder.getFromLocation(best.getLatitude(), best.getLongitude(), 1);
                if (addresses != null && !addresses.isEmpty()) {
                    location.province = addresses.get(0).getAdminArea();
                    location.city = addresses.get(0).getLocality();
                    location.district = addresses.get(0).getSubLocality();
                }
            } catch (IOException e) {
                // no geocoder answer: the fix goes on without its address
            }
        }
        return location;
    }
}
