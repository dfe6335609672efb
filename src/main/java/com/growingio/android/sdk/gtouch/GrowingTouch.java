package com.growingio.android.sdk.gtouch;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.growingio.android.sdk.collection.AbstractGrowingIO;
import com.growingio.android.sdk.collection.CoreInitialize;
import com.growingio.android.sdk.gpush.core.utils.SystemUtil;
import com.growingio.android.sdk.gtouch.config.GTouchConfig;
import com.growingio.android.sdk.gtouch.utils.StringUtil;

/**
 * Public static entry points. Every call goes to the single GTouchManager instance.
 */
public class GrowingTouch {

    private static final String TAG = "GrowingTouch";

    /**
     * The checks fail in two ways. A non-main process or an uninitialized core config returns
     * false. A missing or older autotrack version throws.
     */
    private static boolean checkEnvironmentSuccessfully(Context context) {

        if (!SystemUtil.isMainProcess(context)) {
            Log.e(TAG, "请确保只在UI进程中使用触达SDK的功能");
            return false;
        }

        // Extracts the "autotrack-x.y.z" part of the host SDK version string. An empty result
        // means no autotrack SDK was found.
        String growingIOVersion = StringUtil.getMatcher("autotrack-\\d+\\.\\d+\\.\\d+",
                AbstractGrowingIO.getVersion());
        if (TextUtils.isEmpty(growingIOVersion)) {
            throw new RuntimeException("请集成Growing IO无埋点SDK");
        }

        // For example, "autotrack-2.8.1" splits into "autotrack" and "2.8.1", and "2.8.1" is
        // compared against "2.6.9".
        String[] split = growingIOVersion.split("-");
        if (split.length != 2) {
            throw new RuntimeException("请集成Growing IO无埋点SDK");
        } else {
            if (StringUtil.compareVersion(split[1], "2.6.9") < 0) {
                throw new RuntimeException("请升级Growing IO无埋点SDK至2.6.9及其以上版本");
            }
        }

        if (CoreInitialize.config() == null) {
            Log.e(TAG, "请确保无埋点SDK已经初始化成功");
            return false;
        }

        return true;
    }

    /**
     * Get Sdk version
     *
     * @return sdk version
     */
    public static String sdkVersion() {
        return GTouchSdk.getVersionName();
    }

    /**
     * start GrowingTouch SDK
     *
     * @param context context
     */
    public static void startWithConfig(Context context, GTouchConfig config) {
        // When the checks fail, the manager is never started, so a later call can still start it.
        if (checkEnvironmentSuccessfully(context)) {
            GTouchManager.getInstance().startWithConfig(context, config);
        }
    }

    /**
     * If you need to manually trigger app_open event, you can enable event popup and manually
     * trigger app_open event by calling this api
     */
    public static void enableEventPopupAndGenerateAppOpenEvent() {
        // No effect if event popups are already enabled.
        GTouchManager.getInstance().enableEventPopupAndGenerateAppOpenEvent();
    }

    /**
     * Enables or disables event popups
     */
    public static void setEventPopupEnable(boolean enable) {
        if (enable) {
            GTouchManager.getInstance().enableEventPopup();
        } else {
            GTouchManager.getInstance().disableEventPopup();
        }
    }

    /**
     * @return current event popup enable state
     */
    public static boolean isEventPopupEnabled() {
        // Before start this reflects DefaultTouchConfig.
        return GTouchManager.getInstance().getTouchConfig().isEventPopupEnable();
    }

    /**
     * Enable push and register it
     */
    public static void registerPush() {
        GTouchManager.getInstance().registerPush();
    }

    /**
     * Disable push and unregister it
     */
    public static void unRegisterPush() {
        GTouchManager.getInstance().unRegisterPush();
    }

    /**
     * If dialog is showing
     */
    public static boolean isEventPopupShowing(){
        return GTouchManager.getInstance().isEventPopupShowing();
    }
}
