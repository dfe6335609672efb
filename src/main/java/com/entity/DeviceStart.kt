/*
 * Bundles a user id, a type and startup device info with a platform string.
 */
package com.entity

class DeviceStart(val uid: String, val type: String, val device: DeviceInfo4Start, val platform: String)
