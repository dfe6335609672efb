/*
 * Carries the common fields of an analytics report: user, app version, OS, device id and model,
 * network type, session and report time. report_time and release_mode default to 0, and
 * device_type is a required non-null String.
 */
package com.lorroro.analysis.entity

class BaseAnalysisParams(

        val uid: String?,
        val app_version: String?,
        val app_version_code: String?,

        val os: String?,
        val os_version: String?,

        val did: String?, // 设备独特id
        val network_type: String?,
        val report_time: Long = 0,
        val model: String?, // 设备机型
        val session_id: String?,
        val release_mode: Int = 0,
        val device_type:String
)
