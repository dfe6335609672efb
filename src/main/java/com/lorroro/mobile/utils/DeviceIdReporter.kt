/*
 * Reads device identifiers and uploads them through DeviceApiHelper. On Android versions above P
 * the upload waits for DeviceInfo2.fetchAppIds to call back with oaid, aaid and vaid, which are
 * first saved via SpUtils and pushed to AnalysisManager; on older versions it uploads at once with
 * a null oaid.
 */
@file:JvmName("DeviceIdReporter")

package com.lorroro.mobile.utils

import android.os.Build
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.lorroro.analysis.AnalysisManager
import com.lorroro.base.utils.SpUtils
import com.lorroro.device.DeviceInfo2
import com.lorroro.device.helper.AppIdsUpdater

fun reportDeviceIds(activity: FragmentActivity) {
    val deviceId = DeviceInfo2.getDeviceId(activity)
    // Above P the upload happens only inside the callback, so nothing is sent until update is
    // called.
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        DeviceInfo2.fetchAppIds(activity, object : AppIdsUpdater {
            override fun update(oaid: String, aaid: String, vaid: String) {
                SpUtils.putString(null, AppConstants.OAID_KEY, oaid)
                SpUtils.putString(null, AppConstants.VAID_KEY, vaid)
                SpUtils.putString(null, AppConstants.AAID_KEY, aaid)
                AnalysisManager.sessionId = aaid
                AnalysisManager.networkType = oaid
                AnalysisManager.setDeviceUuid(vaid)
                // The device id is sent only when oaid is empty; with a non-empty oaid that
                // argument is null.
                DeviceApiHelper.uploadImeiOaid(activity,
                        if (TextUtils.isEmpty(oaid)) {
                            deviceId
                        } else {
                            null
                        }, oaid)
            }
        })

    } else {
        DeviceApiHelper.uploadImeiOaid(activity, deviceId, null)
    }
}

/**
 * Same flow, but it also reads the unique id and always passes the device id to requestDeviceId,
 * with oaid null below the version check.
 */
fun reportDeviceIdsWithSource(activity: FragmentActivity) {
    val androidId = DeviceInfo2.getUniqueId(activity)
    val deviceId = DeviceInfo2.getDeviceId(activity)
    if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
        DeviceInfo2.fetchAppIds(activity, object : AppIdsUpdater {
            override fun update(oaid: String, aaid: String, vaid: String) {
                SpUtils.putString(null, AppConstants.OAID_KEY, oaid)
                SpUtils.putString(null, AppConstants.VAID_KEY, vaid)
                SpUtils.putString(null, AppConstants.AAID_KEY, aaid)
                AnalysisManager.sessionId = aaid
                AnalysisManager.networkType = oaid
                AnalysisManager.setDeviceUuid(vaid)
                DeviceApiHelper.requestDeviceId(activity, deviceId, androidId, oaid)
            }
        })

    } else {
        DeviceApiHelper.requestDeviceId(activity, deviceId, androidId, null)
    }
}
