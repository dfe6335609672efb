package com.lorroro.base.utils;

import android.content.Context;
import android.text.TextUtils;

/**
 * Whether the device sends its traffic through an HTTP proxy (Wi-Fi or system proxy setting): 1 if so, else 0.
 */
public class ProxyUtils {

    public static int isProxy(Context context) {
        String host = System.getProperty("http.proxyHost");
        String port = System.getProperty("http.proxyPort");
        return !TextUtils.isEmpty(host) && !TextUtils.isEmpty(port) && !"-1".equals(port) ? 1 : 0;
    }
}
