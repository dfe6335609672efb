/*
 * Checks whether the app may post notifications and opens the system page where the user can
 * change that setting for this app.
 */
package com.lorroro.mobile.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.lorroro.dialog.NotificationUtilsKt;

/**
 * 通知栏权限：是否开启，以及打开本应用的通知设置页。
 */
public class NotificationUtils {

    public static boolean isNotificationEnabled(Context context) {
        return NotificationUtilsKt.areNotificationsEnabled(context);
    }

    /**
     * 打开本应用的通知设置页
     */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        // From Android O the per-app notification page is opened by the package extra; older
        // versions get the app details page, addressed by a package: uri.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        // The context may not be an Activity, and starting an activity from another kind of
        // context without a new task throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
