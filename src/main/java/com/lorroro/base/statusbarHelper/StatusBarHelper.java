/*
 * Chooses among three status-bar helpers, identified by TYPE_PRIMARY, TYPE_SECONDARY and
 * TYPE_TERTIARY. detectStatusBarType and queryStatusBarType try the helpers in the fixed order
 * primary, secondary, tertiary and stop at the first whose applyStatusBar returns true. Trying a
 * helper therefore also applies it, and 0 means no helper succeeded. setStatusBarType and
 * setStatusBarTypeForced reapply a known type, passing false or true.
 */
package com.lorroro.base.statusbarHelper;

import android.app.Activity;
import android.os.Build;

import statusbar.PrimaryStatusBarHelper;
import statusbar.SecondaryStatusBarHelper;
import statusbar.TertiaryStatusBarHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class StatusBarHelper {


    @Retention(RetentionPolicy.SOURCE)
    public @interface SystemType {
    }

    public static final int TYPE_UNKNOWN = -1;
    public static final int TYPE_PRIMARY = 1;
    public static final int TYPE_SECONDARY = 2;
    public static final int TYPE_TERTIARY = 3;


    public static int applySecondaryStatusBar(Activity activity) {
        // Returns TYPE_SECONDARY when the helper reports success, and 0 otherwise.
        return new SecondaryStatusBarHelper().applyStatusBar(activity, true) ? TYPE_SECONDARY : 0;
    }

    public static void setStatusBarType(Activity act, @SystemType int type) {
        applyStatusBarType(act, type, false);
    }

    public static void setStatusBarTypeForced(Activity act, @SystemType int type) {
        applyStatusBarType(act, type, true);
    }

    /**
     * 查询状态栏类型
     */
    public static int queryStatusBarType(Activity act) {
        // Stays 0 when no helper succeeds. Each attempt here passes false, whereas
        // detectStatusBarType passes true.
        int type = 0;
        IHelper iHelper = new PrimaryStatusBarHelper();
        if (iHelper.applyStatusBar(act, false))
            type = TYPE_PRIMARY;
        else if ((iHelper = new SecondaryStatusBarHelper()).applyStatusBar(act, false))
            type = TYPE_SECONDARY;
        else if ((iHelper = new TertiaryStatusBarHelper()).applyStatusBar(act, false))
            type = TYPE_TERTIARY;

        return type;
    }

    private static void applyStatusBarType(Activity act, @SystemType int type, boolean forcedBlack) {
        // Any value other than the three constants, such as TYPE_UNKNOWN or 0, applies nothing.
        if (type == TYPE_PRIMARY) {
            new PrimaryStatusBarHelper().applyStatusBar(act, forcedBlack);

        } else if (type == TYPE_SECONDARY) {
            new SecondaryStatusBarHelper().applyStatusBar(act, forcedBlack);

        } else if (type == TYPE_TERTIARY) {
            new TertiaryStatusBarHelper().applyStatusBar(act, forcedBlack);
        }
    }

    public static int detectStatusBarType(Activity activity) {
        // Below KitKat, no helper is tried and the result is 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            IHelper iHelper = new PrimaryStatusBarHelper();
            if (iHelper.applyStatusBar(activity, true)) {
                return TYPE_PRIMARY;

            } else if ((iHelper = new SecondaryStatusBarHelper()).applyStatusBar(activity, true)) {
                return TYPE_SECONDARY;

            } else if ((iHelper = new TertiaryStatusBarHelper()).applyStatusBar(activity, true)) {
                return TYPE_TERTIARY;
            }
        }

        return 0;
    }
}
