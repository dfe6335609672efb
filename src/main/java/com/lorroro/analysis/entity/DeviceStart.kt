/*
 * A startup device report that pairs user id, type and platform with a DeviceInfo4Start.
 */
package com.lorroro.analysis.entity

class DeviceStart(
        val uid: String,
        val type: String,
        val device: DeviceInfo4Start,
        val platform: String
)
