/*
 * Supplies fields that describe the device and the moment: a seconds timestamp based on
 * AnalysisManager's recorded times, the model, network type, OS version and fixed OS and platform
 * names.
 */
@file:JvmName("DeviceInfoKt")

package app.device.info

import android.os.Build
import android.os.SystemClock
import com.lorroro.analysis.AnalysisInstaller
import com.lorroro.analysis.AnalysisManager
import com.lorroro.analysis.NetUtils
import java.util.Objects

/**
 * With both times set, the result is startTime plus elapsedRealtime elapsed since endTime:
 * startTime 1,000,000, endTime 5,000 and a current reading of 65,000 give 1060; otherwise it uses
 * wall-clock seconds.
 */
fun getTimestampSeconds(): Long {
    return if (AnalysisManager.startTime != 0L && AnalysisManager.endTime != 0L) {
        val realTime = SystemClock.elapsedRealtime()
        (AnalysisManager.startTime + realTime - AnalysisManager.endTime) / 1000
    } else System.currentTimeMillis() / 1000
}

/**
 * Same value as getTimestampSeconds, returned as a decimal string.
 */
fun getTimestampSecondsString(): String {
    return if (AnalysisManager.startTime != 0L && AnalysisManager.endTime != 0L) {
        val realTime = SystemClock.elapsedRealtime()
        ((AnalysisManager.startTime + realTime - AnalysisManager.endTime) / 1000).toString()
    } else (System.currentTimeMillis() / 1000).toString()
}

fun getDeviceModel(): String {
    // Joined with no separator.
    return Build.MANUFACTURER + Build.MODEL
}

fun getNetworkType(): String {
    // Throws IllegalArgumentException if AnalysisInstaller.context is null.
    return NetUtils.getNetType(requireNotNull(AnalysisInstaller.context))
}

fun getOsVersion(): String? {
    return Build.VERSION.RELEASE ?: "UNKNOWN"
}

fun getOsName(): String? {
    return "Android"
}

fun getPlatformName(): String? {
    return "android"
}
