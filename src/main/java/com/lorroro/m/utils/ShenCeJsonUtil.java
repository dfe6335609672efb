/*
 * Builds a JSON string of device and app properties by filling a ShenCeJson object and serializing
 * it with Gson. It covers the library, OS and version, manufacturer, app version, screen size, a
 * carrier label and a stored distinct id.
 */
package com.lorroro.m.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.entity.ShenCeJson;

public class ShenCeJsonUtil {
    public static String createJson() {
        ShenCeJson shenCeJson = new ShenCeJson();
        shenCeJson.$lib = "Android";
        shenCeJson.$lib_version = "1.6.19";
        shenCeJson.$os = "Android";
        shenCeJson.$os_version = android.os.Build.VERSION.RELEASE == null ? "UNKNOWN" : android.os.Build.VERSION.RELEASE;
        shenCeJson.$manufacturer = Build.MANUFACTURER == null ? "UNKNOWN" : Build.MANUFACTURER;

        PackageManager manager;
        PackageInfo info;
        // If the package lookup fails, $app_version stays unset and the rest of the object is
        // still filled.
        try {
            manager = JApplication.getInstance().getApplicationContext().getPackageManager();
            info = manager.getPackageInfo(JApplication.getInstance().getApplicationContext().getPackageName(), 0);
            shenCeJson.$app_version = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
        }

        DisplayMetrics metrics = JApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics();
        shenCeJson.$screen_width = metrics.widthPixels;
        shenCeJson.$screen_height = metrics.heightPixels;
        TelephonyManager telephonyManager = (TelephonyManager) JApplication.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE);
        // The SIM operator code picks one of four fixed carrier labels. An empty or unlisted code
        // gets the last, catch-all label, and a null code leaves $carrier unset.
        String operator = telephonyManager.getSimOperator();
        if (operator != null) {
            if (operator.equals("46000") || operator.equals("46002")) {
                shenCeJson.$carrier = "中国移动";
            } else if (operator.equals("46001")) {
                shenCeJson.$carrier = "中国联通";

            } else if (operator.equals("46003")) {
                shenCeJson.$carrier = "中国电信";
            } else {
                shenCeJson.$carrier = "其他";
            }
        }
        Gson gson = new Gson();
        // distinct_id is read from the service_id preference on every call, not cached.
        shenCeJson.distinct_id = SharedPrefenceUtil.getString(JApplication.getInstance().getApplicationContext(), "service_id");
        return gson.toJson(shenCeJson);
    }
}
