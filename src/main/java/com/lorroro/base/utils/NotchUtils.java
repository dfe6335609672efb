/*
 * Classifies the device's display cutout as one of the int TYPE_ constants and reads the status
 * bar height. getNotchType returns TYPE_DEFAULT on SDK 27 and above without probing. Below that,
 * it matches Build.MANUFACTURER exactly against four vendor names and returns TYPE_NOTCH when that
 * vendor's probe reports a notch, otherwise TYPE_DEFAULT or TYPE_NONE by an SDK threshold.
 * getNotchType only ever returns those three constants.
 */
package com.lorroro.base.utils;

import android.content.Context;
import android.os.Build;

import java.lang.reflect.Method;

public class NotchUtils {
    /**
     * These are public, non-final ints, so reassigning one changes what getNotchType returns.
     */
    public static int TYPE_DEFAULT = 99;
    public static int TYPE_ROUNDED = 2;
    public static int TYPE_NOTCH = 1;
    public static int TYPE_HETEROMORPHISM = 3;
    public static int TYPE_WATERDROP = 4;
    public static int TYPE_NONE = 0;

    public static int getNotchType(Context context) {
        String manufacturer = Build.MANUFACTURER;
        int appVersion = Build.VERSION.SDK_INT;
        if (appVersion >= 27) {
            return TYPE_DEFAULT;
        }
        switch (manufacturer) {
            case "Xiaomi":
                if (hasXiaomiNotch(context)) {
                    return TYPE_NOTCH;
                }
                return appVersion >= 24 ? TYPE_DEFAULT : TYPE_NONE;
            case "OPPO":
                if (hasOppoNotch(context)) {
                    return TYPE_NOTCH;
                }
                // OPPO and unmatched manufacturers use SDK 23 as the threshold; the other three
                // vendors use 24.
                return appVersion >= 23 ? TYPE_DEFAULT : TYPE_NONE;
            case "vivo":
                if (hasVivoNotch(context)) {
                    return TYPE_NOTCH;
                }
                return appVersion >= 24 ? TYPE_DEFAULT : TYPE_NONE;
            case "HUAWEI":
                if (hasHuaweiNotch(context)) {
                    return TYPE_NOTCH;
                }
                return appVersion >= 24 ? TYPE_DEFAULT : TYPE_NONE;
            default:
                return appVersion >= 23 ? TYPE_DEFAULT : TYPE_NONE;
        }
    }

    public static int getStatusBarHeight(Context context) {
        // Looks up the framework dimen by name and returns 0 when the platform has none.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static boolean hasHuaweiNotch(Context context) {
        boolean ret = false;
        try {
            // The vendor class is loaded by reflection; where it is absent, loading throws and the
            // result stays false.
            Class HwNotchSizeUtil = context.getClassLoader().loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method m = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The method is static, so the receiver passed to invoke is ignored.
            ret = ((Boolean) m.invoke(HwNotchSizeUtil)).booleanValue();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static boolean hasOppoNotch(Context context) {
        // A system feature flag reported by the package manager decides the result.
        if (!context.getPackageManager().hasSystemFeature("com.oppo.feature.screen.heteromorphism")) {
            return false;
        }
        return true;
    }

    public static boolean hasVivoNotch(Context context) {
        boolean ret = false;
        try {
            Class FtFeature = context.getClassLoader().loadClass("android.util.FtFeature");
            // Uses the first declared method named isFeatureSupport, ignoring case, and calls it
            // statically with the integer 32. No match, or any reflection failure, leaves the
            // result false.
            Method[] methods = FtFeature.getDeclaredMethods();
            if (methods != null) {
                int i = 0;
                while (true) {
                    if (i >= methods.length) {
                        break;
                    }
                    Method method = methods[i];
                    String name = method.getName();
                    if (!name.equalsIgnoreCase("isFeatureSupport")) {
                        i++;
                    } else {
                        ret = ((Boolean) method.invoke(FtFeature, 32)).booleanValue();
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    public static boolean hasXiaomiNotch(Context context) {
        // Always false, so Xiaomi devices fall through to the SDK threshold in getNotchType.
        return false;
    }
}
