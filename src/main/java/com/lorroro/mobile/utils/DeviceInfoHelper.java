/*
 * Builds a JSON description of the device and the app by filling a ShenCeJson and serializing it
 * with the shared Gson. The object holds fixed library and OS labels, the Android release and
 * manufacturer ("UNKNOWN" when null), the app version and the screen size in pixels. It also holds
 * a carrier name from the SIM, a proxy flag, and the stored "service_id" as distinct_id. Every
 * lookup goes through the JApplication context.
 */
package com.lorroro.mobile.utils;

import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.entity.ShenCeJson;
import com.hjq.gson.factory.GsonFactory;
import com.lorroro.device.helper.NetworkOperator;
import com.lorroro.base.utils.ProxyUtils;
import com.lorroro.base.utils.SpUtils;
import com.lorroro.device.DeviceInfo2;
import com.lorroro.lib.utils.StringUtil;
import com.lorroro.m.app.JApplication;

public class DeviceInfoHelper {
    public static String toDeviceJson() {
        ShenCeJson shenCeJson = new ShenCeJson();
        shenCeJson.$lib = "Android";
        shenCeJson.$lib_version = "1.6.19";
        shenCeJson.$os = "Android";
        String str = Build.VERSION.RELEASE;
        if (str == null) {
            str = "UNKNOWN";
        }
        shenCeJson.$os_version = str;
        String str2 = Build.MANUFACTURER;
        if (str2 == null) {
            str2 = "UNKNOWN";
        }
        shenCeJson.$manufacturer = str2;
        shenCeJson.$app_version = DeviceInfo2.INSTANCE.getAppVersionName(JApplication.getInstance().getApplicationContext());
        // widthPixels and heightPixels describe the display in its current orientation, so
        // rotating the device swaps the two values.
        DisplayMetrics displayMetrics = JApplication.getInstance().getApplicationContext().getResources().getDisplayMetrics();
        shenCeJson.$screen_width = displayMetrics.widthPixels;
        shenCeJson.$screen_height = displayMetrics.heightPixels;
        // getSimOperator returns the MCC+MNC digits, for example "46000", which is parsed to 46000
        // for fromMccMnc. When it is empty, $carrier is left unset, and when it is not all digits,
        // a fixed unknown label is used.
        String simOperator = ((TelephonyManager) JApplication.getInstance().getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)).getSimOperator();
        if (!TextUtils.isEmpty(simOperator)) {
            if (StringUtil.isDigitsOnly(simOperator)) {
                shenCeJson.$carrier = NetworkOperator.fromMccMnc(Integer.parseInt(simOperator)).getOpName();
            } else {
                shenCeJson.$carrier = "未知";
            }
        }
        shenCeJson.isProxy = ProxyUtils.isProxy(JApplication.getInstance().getApplicationContext());
        // Whatever SpUtils returns for a missing "service_id" is passed straight into distinct_id.
        shenCeJson.distinct_id = SpUtils.getString(JApplication.getInstance().getApplicationContext(), "service_id");
        return GsonFactory.getSingletonGson().toJson(shenCeJson);
    }
}
