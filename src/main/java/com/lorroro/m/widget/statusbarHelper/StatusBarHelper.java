/*
 * Finds which helper can give an Activity dark status bar text by trying MIUIHelper, FlymeHelper
 * and AndroidMHelper in that order, and returns the first that succeeds as a SystemType code.
 * Callers keep that code and pass it back to the two-argument light or dark methods, which call
 * only the matching helper.
 */
package com.lorroro.m.widget.statusbarHelper;

import android.app.Activity;
import android.os.Build;
import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StatusBarHelper {

    @IntDef({MIUI, FLYME, ANDROID_M, OTHER})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SystemType {}

    public static final int MIUI = 1;
    public static final int FLYME = 2;
    public static final int ANDROID_M = 3;
    public static final int OTHER = -1;

    // returns 0 when no helper could apply the light mode
    @SystemType
    public static int statusBarLightMode(Activity activity) {
        int result = 0;
        // Below KITKAT no helper is tried and the result stays 0. Once a helper succeeds, the
        // later ones are not tried.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (new MIUIHelper().setStatusBarLightMode(activity, true))
                result = MIUI;
            else if (new FlymeHelper().setStatusBarLightMode(activity, true))
                result = FLYME;
            else if ((new AndroidMHelper()).setStatusBarLightMode(activity, true))
                result = ANDROID_M;
        }

        return result;
    }
    
    @SystemType
    public static int resumeStatusBarLightMode(Activity activity) {
        int result = 0;

        // Only FlymeHelper is tried here, with no SDK check, so every other device gets 0.
        if (new FlymeHelper().setStatusBarLightMode(activity, true))
            result = FLYME;

        return result;
    }

    public static void statusBarLightMode(Activity activity, @SystemType int type) {
        statusBarMode(activity, type, true);
    }

    public static void statusBarDarkMode(Activity activity, @SystemType int type) {
        statusBarMode(activity, type, false);
    }

    /**
     * OTHER, 0 or any unknown type matches no branch and leaves the status bar as it is. The
     * helper's boolean result is ignored.
     */
    private static void statusBarMode(Activity activity, @SystemType int type, boolean isFontColorDark) {
        if (type == MIUI) {
            new MIUIHelper().setStatusBarLightMode(activity, isFontColorDark);
        } else if (type == FLYME) {
            new FlymeHelper().setStatusBarLightMode(activity, isFontColorDark);
        } else if (type == ANDROID_M) {
            (new AndroidMHelper()).setStatusBarLightMode(activity, isFontColorDark);
        }
    }
}
