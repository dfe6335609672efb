/*
 * Static toast helpers that forward a string resource id or text to the one-letter methods of
 * com.hjq.toast.ToastUtils; the Context argument is ignored. showToastOnUiThread posts to the
 * Activity's UI thread and then takes the showToastText(Context, String) path, the same call that
 * showToastText2 makes.
 */
package com.lorroro.lib.utils;

import android.app.Activity;
import android.content.Context;

/**
 * @description Toast显示处理工具类
 *
 */
public class ToastUtil {

    private static void showTextFromActivity(Activity activity, String text) {
        showToastText(activity, text);
    }

    public static void showToastResource(Context context, int stringResId) {
        com.hjq.toast.ToastUtils.H(stringResId);
    }

    public static void showToastText(Context context, String text) {
        com.hjq.toast.ToastUtils.I(text);
    }

    public static void showToastResource(int stringResId) {
        com.hjq.toast.ToastUtils.E(stringResId);

    }

    public static void showToastText(String text) {
        com.hjq.toast.ToastUtils.F(text);
    }

    /**
     * Makes the same forwarding call as showToastResource(Context, int).
     */
    public static void showToastResource2(int stringResId) {
        com.hjq.toast.ToastUtils.H(stringResId);
    }

    public static void showToastText2(String text) {
        com.hjq.toast.ToastUtils.I(text);

    }

    public static final void showToastOnUiThread(Activity activity, String text) {
        activity.runOnUiThread(() -> showTextFromActivity(activity, text));
    }
}
