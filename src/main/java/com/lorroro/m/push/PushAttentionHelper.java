package com.lorroro.m.push;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationManagerCompat;

import com.lorroro.analysis.analysis.AnalysisAPI;
import com.lorroro.analysis.analysis.AnalysisProxyFactory;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.router.LinkRouter;

/**
 * Push helpers: whether the user lets the app post notifications, the system screen to turn them
 * on, and opening the link a tapped push carries.
 */
public class PushAttentionHelper {
    public static final String TAG = "HHZPush";
    public static final String LOG_TAG = "HHZPushMessage";

    /** True when notifications of this app are switched on in the system settings. */
    public static boolean isAttentionEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }

    /** Opens the system page where the user turns the app's notifications on. */
    public static void openNotificationSettings(Context context) {
        Intent intent = new Intent();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            intent.setAction(Settings.ACTION_APP_NOTIFICATION_SETTINGS);
            intent.putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName());
        } else {
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (Exception e) {
            // Some systems have no notification page: fall back to the app's details page.
            Intent details = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", context.getPackageName(), null));
            details.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(details);
        }
    }

    /**
     * Handles a tapped push: reports the click of push pushId, then opens its link in the app.
     * from names the page that handed the push on, null for the system tray.
     */
    public static void openPushLink(Context context, String link, String from, String pushId) {
        if (!TextUtils.isEmpty(pushId)) {
            AnalysisProxyFactory.create3(AnalysisAPI.class).reportPushClick(pushId,
                    JApplication.getInstance().deviceCodeC, Build.MANUFACTURER);
        }
        if (!TextUtils.isEmpty(link)) {
            LinkRouter.openLink(context, link, from, null, null);
        }
    }
}
