/*
 * Immutable description of the device and app build, as four strings.
 */
package com.lorroro.analysis.log

class Device(
    /**
     * 平台名称
     */
    val platform: String,
    /**
     * 系统版本号
     */
    val os_version: String,
    /**
     * APP版本
     */
    val app_version: String,
    /**
     * 设备ID
     */
    val did: String
)
