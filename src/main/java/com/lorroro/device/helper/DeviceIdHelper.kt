/*
 * Reads the phone's device id from TelephonyManager. It returns null on Android 10 and later,
 * without READ_PHONE_STATE, when the service is absent, when the id is empty, or when the read
 * throws SecurityException.
 */
package com.lorroro.device.helper

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.telephony.TelephonyManager

object DeviceIdHelper {
    /**
     * 设备识别码（IMEI/MEID）；Android 10 起系统不再对普通应用开放，未授权或取不到时为 null
     */
    @SuppressLint("HardwareIds", "MissingPermission")
    fun getDeviceId(context: Context): String? {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return null
        }
        // Checked up front so the usual no-permission case returns null without reaching the
        // SecurityException catch.
        if (context.checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            return null
        }
        return try {
            val telephonyManager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager?
            @Suppress("DEPRECATION")
            telephonyManager?.deviceId?.takeIf { it.isNotEmpty() }
        } catch (e: SecurityException) {
            null
        }
    }
}
