/*
 * Reads the hardware address of the network interface named wlan0 and formats it as uppercase
 * two-digit hex bytes joined by colons. It returns an empty string on API level R (30) and later,
 * when no such interface or address exists, or when listing interfaces throws a SocketException.
 */
package com.lorroro.device.helper

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.text.TextUtils
import java.net.NetworkInterface
import java.net.SocketException
import java.util.Collections

object MacAddressHelper {
    @SuppressLint("HardwareIds")
    fun getMacAddress(context: Context): String {
        var macAddress = ""
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                return ""//不采集mac
            }
            val networkInterfaces = NetworkInterface.getNetworkInterfaces() ?: return ""
            val interfaces = Collections.list(networkInterfaces)
            val networkInterface =
                interfaces.find {
                    // The name match ignores case, and the first matching interface is used.
                    it.name.equals("wlan0", ignoreCase = true)
                } ?: return ""
            val addr = networkInterface.hardwareAddress
            if (addr != null) {
                val buf = StringBuilder()
                for (b in addr) {
                    // Negative bytes print as unsigned, so bytes 0x0A and -1 give "0A:FF:" before
                    // the trailing colon is removed.
                    buf.append(String.format("%02X:", b))
                }
                // An empty address array leaves the buffer empty, so there is no colon to remove.
                if (buf.isNotEmpty()) {
                    buf.deleteCharAt(buf.length - 1)
                }
                macAddress = buf.toString()
            }
        } catch (e: SocketException) {
            e.printStackTrace()
        }
        if (TextUtils.isEmpty(macAddress) || "" == macAddress) {
            macAddress = ""
        }
        return macAddress
    }
}
