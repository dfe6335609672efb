/*
 * Stand-in for the X5 WebView's QbSdk (com.tencent.tbs:tbssdk; no registry that this build reaches serves it): the
 * X5 core is never downloaded or loaded here, so set-up
 * only reports that the core is ready and the views use the system WebView (onViewInitFinished(false)).
 */
package com.tencent.smtt.sdk;

import android.content.Context;

import java.util.Map;

public class QbSdk {
    public interface PreInitCallback {
        void onCoreInitFinished();

        void onViewInitFinished(boolean isX5Core);
    }

    public static void initTbsSettings(Map<String, Object> settings) {
    }

    public static void setDownloadWithoutWifi(boolean enabled) {
    }

    public static void disableSensitiveApi() {
    }

    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
