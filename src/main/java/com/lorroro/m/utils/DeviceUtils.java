package com.lorroro.m.utils;

import android.os.Build;
import android.os.Environment;

/**
 * The device lines that CrashHandler puts at the top of a trace file, and whether external
 * storage can take the file.
 */
public class DeviceUtils {

    public static String getDeviceInfo() {
        return "Brand: " + Build.BRAND + "\nModel: " + Build.MODEL + "\nAndroid: " + Build.VERSION.RELEASE
                + " (SDK " + Build.VERSION.SDK_INT + ")\nApp: " + com.lorroro.m.BuildConfig.VERSION_NAME + "\n";
    }

    public static boolean isSDCardExists() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}
