/*
 * Classifies the active network as a string for analytics. getNetType checks the active network's
 * transports in the order wifi, cellular, ethernet, and hands cellular to mobileType, which maps
 * TelephonyManager's radio type to a generation. A missing system service or a SecurityException
 * from an absent permission ends in "unknown", and no capabilities for the active network gives
 * "none".
 */
package com.lorroro.analysis

import android.annotation.SuppressLint
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager

/** 统计上报用的网络类型：wifi、2g、3g、4g、5g、none，取不到时为 unknown */
object NetUtils {

    @JvmStatic
    @SuppressLint("MissingPermission")
    fun getNetType(context: Context): String {
        // A null ConnectivityManager returns before the try block, so this case never reaches the
        // "none" branch.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return "unknown"
        return try {
            // When nothing is connected there are no capabilities to read, and the result is
            // "none".
            val caps = cm.getNetworkCapabilities(cm.activeNetwork) ?: return "none"
            when {
                // Wifi is tested first, so a network that reports both wifi and cellular
                // transports counts as wifi.
                caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
                caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> mobileType(context)
                caps.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> "ethernet"
                else -> "unknown"
            }
        } catch (e: SecurityException) {
            "unknown"
        }
    }

    @SuppressLint("MissingPermission")
    private fun mobileType(context: Context): String {
        val tm = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager? ?: return "unknown"
        // Reading networkType can throw SecurityException without phone-state permission; the
        // return in the catch leaves mobileType at once.
        val type = try {
            @Suppress("DEPRECATION")
            tm.networkType
        } catch (e: SecurityException) {
            return "unknown"
        }
        // Example: NETWORK_TYPE_HSPAP maps to "3g" and LTE to "4g"; any code not listed,
        // NETWORK_TYPE_UNKNOWN included, gives "unknown".
        return when (type) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> "2g"
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> "3g"
            TelephonyManager.NETWORK_TYPE_LTE -> "4g"
            TelephonyManager.NETWORK_TYPE_NR -> "5g"
            else -> "unknown"
        }
    }
}
