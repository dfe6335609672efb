/*
 * Holds one log entry with optional user, device and parameters; toString omits type and device.
 */
package com.lorroro.analysis.sql

class Log(
    val type: String,
    val event: String,
    val time: Long,
    val uid: String?,
    val device: Device?,
    val params: LogParams?
) {
    override fun toString(): String {
        return "Log(event='$event', time=$time, uid=$uid, params='$params')"
    }
}
