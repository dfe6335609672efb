/*
 * Holds process-wide analytics state as mutable fields of a singleton: login credentials, the log
 * URL, and device, app and session details. Setters fill these fields, and other code reads them.
 * initialize installs AnalysisInstaller and then starts GrowingIO with the given flags and account
 * id. flushLogs delegates to GrowingIoInitializer.enableDataCollect2.
 */
package com.lorroro.analysis

import android.app.Application
import android.os.Build
import com.lorroro.analysis.gio.GrowingIoInitializer

object AnalysisManager {

    var logUrl = ""

    var userId = ""
    var userToken = ""

    /**
     * 保存应用的登录信息
     *
     * @param uid 登录的用户id
     * @param token  登录的用户token
     */
    fun login(uid: String, token: String) {
        // Overwrites any earlier login; the values are neither checked nor cleared here.
        this.userId = uid
        this.userToken = token
    }


    fun flushLogs() {
        GrowingIoInitializer.enableDataCollect2()
    }


    /**
     * AnalysisInstaller is installed before GrowingIO is started.
     */
    fun initialize(application: Application, enableWebViewView: Boolean, recordActivity: Boolean, accountId: String?) {
        AnalysisInstaller.install(application)
        GrowingIoInitializer.start(application, enableWebViewView, recordActivity, accountId)
    }

    fun setLogUrlRaw(logUrl: String) {
        this.logUrl = logUrl
    }

    fun setDeviceUuid(value: String) {
        deviceUuid = value
    }

    fun getDeviceUuid(): String {
        return this.deviceUuid
    }
    /**
     * Private, so it can be reached only through setDeviceUuid and getDeviceUuid.
     */
    private var deviceUuid = ""

    var osVersion = ""

    var appVersionName = ""

    var appChannel = ""

    var deviceModel = ""

    /**
     * Read from Build.BRAND when the object first initializes; falls back to an empty string if
     * that is null.
     */
    var deviceBrand: String = Build.BRAND ?: ""

    var deviceId = ""
        set(value) {
            field = value
        }

    var appKey = ""

    var networkType = ""

    var sessionId = ""


    var startTime = 0L
    var endTime = 0L

    var deviceLevel = 0
}
