/*
 * Holds a device's platform, OS version, app version and did as read-only strings.
 */
package com.lorroro.analysis.sql

class Device(
    val platform: String,
    val os_version: String,
    val app_version: String,
    val did: String)
