/*
 * Classifies whether the device screen has a notch. getNotchState returns STATUS_UNKNOWN straight
 * away on API 27 and later; below that it picks a manufacturer probe by exact Build.MANUFACTURER
 * match and returns STATUS_NOTCH when the probe succeeds. When it fails, the API level decides
 * between STATUS_NONE and STATUS_UNKNOWN. Probes query a vendor class through reflection or a
 * system feature flag, swallow reflection failures as false, and log their result.
 * getStatusBarHeight works on its own and reads the platform status bar dimension.
 */
package com.lorroro.mobile.utils;

import android.content.Context;
import android.os.Build;

import com.orhanobut.logger.Logger;

import java.lang.reflect.Method;

/**
 * 刘海屏适配方案
 */
public class NotchUtils {


    /**
     * getNotchState returns only STATUS_NOTCH, STATUS_NONE or STATUS_UNKNOWN.
     */
    public static int STATUS_NOTCH = 1;
    public static int STATUS_NONE = 0;
    public static int STATUS_UNKNOWN = 99;
    public static int STATUS_TYPE_2 = 2;
    public static int STATUS_TYPE_3 = 3;
    public static int STATUS_TYPE_4 = 4;

    /**
     * 判断手机是否为刘海屏
     */
    public static int getNotchState(Context context) {
        String manufacturer = Build.MANUFACTURER;
        int apiVersion = Build.VERSION.SDK_INT;
        // On API 27 (O_MR1) and later no manufacturer probe runs at all.
        if (apiVersion >= Build.VERSION_CODES.O_MR1) {

            return STATUS_UNKNOWN;
        }

        // String switch matching is exact and case-sensitive, so any other spelling of a
        // manufacturer falls to default.
        switch (manufacturer) {
            case "Xiaomi":
                if (isXiaomiNotch(context)) {
                    return STATUS_NOTCH;
                } else {
                    // A negative probe only counts as STATUS_NONE on older releases. Example: a
                    // negative result on API 25 gives STATUS_UNKNOWN, on API 23 STATUS_NONE.
                    if (apiVersion >= Build.VERSION_CODES.N) {
                        return STATUS_UNKNOWN;
                    } else {
                        return STATUS_NONE;
                    }
                }
            case "OPPO":
                if (isOppoNotch(context)) {
                    return STATUS_NOTCH;
                } else {
                    // This branch and default use the lower M (API 23) threshold, so a negative
                    // result on API 23 is already STATUS_UNKNOWN.
                    if (apiVersion >= Build.VERSION_CODES.M) {
                        return STATUS_UNKNOWN;
                    } else {
                        return STATUS_NONE;
                    }
                }
            case "vivo":
                if (isVivoNotch(context)) {
                    return STATUS_NOTCH;
                } else {
                    if (apiVersion >= Build.VERSION_CODES.N) {
                        return STATUS_UNKNOWN;
                    } else {
                        return STATUS_NONE;
                    }
                }
            case "HUAWEI":
                if (isHuaweiNotch(context)) {
                    return STATUS_NOTCH;
                } else {
                    if (apiVersion >= Build.VERSION_CODES.N) {
                        return STATUS_UNKNOWN;
                    } else {
                        return STATUS_NONE;
                    }
                }
                default:
                    if (apiVersion >= Build.VERSION_CODES.M) {
                        return STATUS_UNKNOWN;
                    } else {
                        return STATUS_NONE;
                    }

        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        // getIdentifier returns 0 when the platform dimension is absent, which leaves height at 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height",
                "dimen", "android");
        int height = 0;
        if (resourceId > 0) {
            height = context.getResources().getDimensionPixelSize(resourceId);
        }
        return height;
    }

    /**
     * 判断是否华为刘海屏
     */
    public static boolean isHuaweiNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            // Any failure to load the class, find the method or unbox its result is caught below,
            // leaving ret false.
            Class<?> HwNotchSizeUtil = classLoader.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ret) {
            Logger.t("zhangsan").d("刘海手机");
        } else {
            Logger.t("zhangsan").d("正常手机");
        }
        return ret;
    }

    /**
     * 判断是否OPPO刘海屏
     */
    public static boolean isOppoNotch(Context context) {
        boolean ret = false;
        // Needs no try block; hasSystemFeature returns false when the package manager lacks the
        // feature.
        ret = context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism");

        if (ret) {
            Logger.t("zhangsan").d("刘海手机");
        } else {
            Logger.t("zhangsan").d("正常手机");
        }
        return ret;
    }

    /**
     * 判断是否Vivo刘海屏
     */
    public static boolean isVivoNotch(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            // Searches declared methods by name, ignoring case, and invokes only the first match
            // with the fixed argument; if none is found ret stays false.
            Method[] methods = FtFeature.getDeclaredMethods();
            if (methods != null) {
                for (int i = 0; i < methods.length; i++) {
                    Method method = methods[i];
                    if (method.getName().equalsIgnoreCase("isFeatureSupport")) {
                        ret = (boolean) method.invoke(FtFeature, 0x00000020);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (ret) {
            Logger.t("zhangsan").d("刘海手机");
        } else {
            Logger.t("zhangsan").d("正常手机");
        }
        return ret;
    }


    /**
     * 判断是否小米刘海屏
     */
    public static boolean isXiaomiNotch(Context context) {
        boolean ret = false;
        return ret;
    }


}
