/*
 * Resolves the two service base URLs. Each getter takes the host from the push config held by the
 * GPushManager singleton and falls back to a built-in default when that value is null or empty.
 */
package com.growingio.android.sdk.gpush.core.net;

import android.text.TextUtils;

import com.growingio.android.sdk.gpush.core.GPushManager;

class UrlConfig {
    private static final String MESSAGE_HOST = "https://messages.vendor.example";
    private static final String TRACK_HOST = "https://api.vendor.example/v3";

    static String messageHost() {
        String messageHost = GPushManager.getInstance().getPushConfig().getMessageHost();
        if (!TextUtils.isEmpty(messageHost)) {
            return messageHost;
        }
        return MESSAGE_HOST;
    }

    static String trackHost() {
        String trackHost = GPushManager.getInstance().getPushConfig().getTrackHost();
        if (!TextUtils.isEmpty(trackHost)) {
            return trackHost;
        }
        return TRACK_HOST;
    }

}
