/*
 * An immutable set of device and session fields: all but device_type may be null, and report_time
 * and release_mode default to 0.
 */
package com.lorroro.piclooker.entity

class BaseAnalysisParamsPic(
    val uid: String?,
    val app_version: String?,
    val app_version_code: String?,
    val os: String?,
    val os_version: String?,
    val did: String?,
    val network_type: String?,
    val report_time: Long = 0,
    val model: String?,// 设备型号
    val session_id: String?,
    val release_mode: Int = 0, //发布版本
    val device_type: String
)
