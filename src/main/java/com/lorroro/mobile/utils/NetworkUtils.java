/*
 * Answers connectivity questions from the capabilities of the active network. One private helper
 * fetches those capabilities, and every check reads its null result as false. Overloads without a
 * Context use JApplication's application context, and several methods only forward to another, so
 * both names give the same answer. The local address is found separately, by walking the network
 * interfaces.
 */
package com.lorroro.mobile.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;

import com.lorroro.analysis.NetUtils;
import com.lorroro.m.app.JApplication;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

/**
 * 网络状态。没有传 Context 的方法用应用的 Context。
 */
public class NetworkUtils {

    /**
     * 当前是否有可用的网络连接
     */
    @SuppressLint("MissingPermission")
    public static boolean isNetworkAvailable(Context context) {
        // True only when the active network declares the internet capability. A null from
        // capabilities(), which comes from a null context, a missing manager or a
        // SecurityException, gives false.
        NetworkCapabilities caps = capabilities(context);
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    public static boolean isNetworkAvailable() {
        return isNetworkAvailable(JApplication.getInstance().getAppContext());
    }

    public static boolean isNetworkConnected(Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(Context context) {
        return isNetworkAvailable(context);
    }

    /**
     * 当前连接是否是 wifi
     */
    public static boolean isWifi() {
        NetworkCapabilities caps = capabilities(JApplication.getInstance().getAppContext());
        return caps != null && caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI);
    }

    public static boolean isWifiConnected() {
        return isWifi();
    }

    /**
     * 网络类型：wifi、2g、3g、4g、5g、none 或 unknown
     */
    public static String getNetworkType(Context context) {
        return NetUtils.getNetType(context);
    }

    /**
     * 本机的 IPv4 地址，取不到时为空串
     */
    public static String getLocalIpAddress(Context context) {
        // Returns the first non-loopback IPv4 address in interface enumeration order, so with
        // several interfaces up the pick depends on that order. Any exception, including a null
        // enumeration reaching Collections.list, ends in the empty string.
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress address : Collections.list(ni.getInetAddresses())) {
                    if (!address.isLoopbackAddress() && address instanceof Inet4Address) {
                        return address.getHostAddress();
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @SuppressLint("MissingPermission")
    private static NetworkCapabilities capabilities(Context context) {
        if (context == null) return null;
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) return null;
        // getActiveNetwork can be refused without the network-state permission; the
        // SecurityException is caught so callers see null instead of a crash.
        try {
            return cm.getNetworkCapabilities(cm.getActiveNetwork());
        } catch (SecurityException e) {
            return null;
        }
    }
}
