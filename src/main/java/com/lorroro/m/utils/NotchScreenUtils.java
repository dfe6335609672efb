/*
 * Sorts the device into a notch category for screen layout and reads the status bar height.
 * checkRoom returns one of the int constants: ANDROID_P for Android 8.1 and later on any maker,
 * and below that a maker-specific probe for HUAWEI, Xiaomi, OPPO and vivo, falling back to an
 * SDK-version check. The probes use a system feature flag or reflection on maker classes, and they
 * log their result under the tag notch_check.
 */
package com.lorroro.m.utils;

import android.content.Context;
import android.os.Build;

import com.orhanobut.logger.Logger;

import java.lang.reflect.Method;

public class NotchScreenUtils {

    public static int NOTCH_OPPO = 2;
    public static int NOTCH_HUAWEI = 1;
    public static int NOTCH_XIAOMI = 4;
    public static int NOTCH_VIVO = 3;
    public static int ANDROID_P = 99;
    public static int COMMON = 0;

    /**
     * oppo是否有刘海屏
     * 检查是否有这个系统特性即可
     */
    public static boolean hasNotchInOppo(Context context) {
        boolean ret = false;
        // OPPO devices are detected by this system feature alone.
        if (context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {
            Logger.t("notch_check").d("刘海手机");
            ret = true;
        } else {
            Logger.t("notch_check").d("正常手机");
            ret = false;
        }
        return ret;
    }

    /**
     * 判断vivo是否有刘海屏
     */
    public static boolean hasNotchInVivo(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            // The class exists only on some devices. Any failure to load it or invoke the method
            // is caught, and the result then stays false.
            Class ftFeature = cl.loadClass("android.util.FtFeature");
            Method[] methods = ftFeature.getDeclaredMethods();
            if (null != methods) {
                for (int i = 0; i < methods.length; i++) {
                    Method method = methods[i];
                    // The first declared method with this name, in any letter case, is called
                    // statically with the flag 0x00000020; the loop stops after that call.
                    if (method.getName().equalsIgnoreCase("isFeatureSupport")) {
                        ret = (boolean) method.invoke(ftFeature, 0x00000020);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ret) {
            Logger.t("notch_check").d("刘海手机");
        } else {
            Logger.t("notch_check").d("正常手机");
        }
        return ret;
    }

    /**
     * 判断华为手机是否拥有刘海屏
     * 通过反射调用华为提供的 hasNotchInScreen 方法判断
     */
    public static boolean hasNotchInHuawei(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            // hasNotchInScreen is called statically through reflection; a missing class or method
            // is caught, and the result then stays false.
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (ret) {
            Logger.t("notch_check").d("刘海手机");
        } else {
            Logger.t("notch_check").d("正常手机");
        }
        return ret;
    }

    /**
     * 小米刘海屏判断，目前固定返回 false
     */
    public static boolean hanNotchInXiaoMi(Context context) {
        boolean ret = false;
        return ret;
    }

    public static int checkRoom(Context context) {
        // Build.MANUFACTURER is matched by exact, case-sensitive strings, so any other spelling
        // falls to the default branch.
        String model = Build.MANUFACTURER;
        int ret = COMMON;
        // From Android 8.1 on, every device gets ANDROID_P and no maker probe runs.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {//大于等于android 8.1
            ret = ANDROID_P;
        } else {
            switch (model) {
                case "HUAWEI":
                    if (hasNotchInHuawei(context)) {
                        ret = NOTCH_HUAWEI;
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ret = ANDROID_P;
                    } else {
                        ret = COMMON;
                    }
                    break;
                case "Xiaomi":
                    // hanNotchInXiaoMi always returns false, so Xiaomi devices are sorted by SDK
                    // version alone.
                    if (hanNotchInXiaoMi(context)) {
                        ret = NOTCH_HUAWEI;
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ret = ANDROID_P;
                    } else {
                        ret = COMMON;
                    }
                    break;
                case "OPPO":
                    if (hasNotchInOppo(context)) {
                        ret = NOTCH_OPPO;
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ret = ANDROID_P;
                    } else {
                        ret = COMMON;
                    }
                    break;
                case "vivo":
                    if (hasNotchInVivo(context)) {
                        ret = NOTCH_VIVO;
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        ret = ANDROID_P;
                    } else {
                        ret = COMMON;
                    }
                    break;
                default:
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        ret = ANDROID_P;
                    }
                    break;
            }
        }

        return ret;
    }


    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // This looks up the framework's "status_bar_height" dimension by name. If it is not found,
        // the id is 0 and the height returned is 0.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }
}
