/*
 * Maps the device manufacturer to one of two push channels and logs the choice; only an exact
 * "HUAWEI" value gives the Huawei channel, and every other manufacturer, including "Xiaomi", gets
 * the Xiaomi one.
 */
package com.lorroro.m.push;

import android.os.Build;

import com.lorroro.m.utils.HHZLOG;

public class CheckRomUtils {
    public static final int DEV_HW = 1;
    public static final int DEV_XM = 2;

    public static int checkDevice() {
        switch (Build.MANUFACTURER) {
            case "Xiaomi":
                HHZLOG.d(HHZNotification.TAG, "开启xmpush");
                return DEV_XM;
            case "HUAWEI":
                HHZLOG.d(HHZNotification.TAG, "开启hwpush");
                return DEV_HW;
            default:
                HHZLOG.d(HHZNotification.TAG, "开启xmpush");
                return DEV_XM;
        }
    }
}
