package com.lorroro.base.utils;

import android.net.Uri;

import java.net.InetAddress;

/**
 * Ip look-ups of the network check page.
 */
public class IpUtils {

    /**
     * The ip that the host of url resolves to, or null when the url has no host or it doesn't resolve.
     * Blocks while the name is looked up: call it off the main thread.
     */
    public static String getHostIp(String url) {
        try {
            String host = Uri.parse(url).getHost();
            return host == null ? null : InetAddress.getByName(host).getHostAddress();
        } catch (Exception e) {
            return null;
        }
    }
}
