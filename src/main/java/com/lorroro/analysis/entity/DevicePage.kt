/*
 * A page-level device report: user id, type, version code, platform and the page's
 * DeviceInfo4Page.
 */
package com.lorroro.analysis.entity

class DevicePage(
        val uid: String,
        val type: String,
        val versioncode: String,
        val device: DeviceInfo4Page,
        val platform: String
)
