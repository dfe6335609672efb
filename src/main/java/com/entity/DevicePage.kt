/*
 * Bundles a user id, a type, a version code and page metrics with a platform string.
 */
package com.entity

class DevicePage(val uid: String, val type: String, val versioncode: String,
                 val device: DeviceInfo4Page, val platform: String)
