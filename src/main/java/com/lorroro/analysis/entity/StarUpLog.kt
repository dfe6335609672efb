/*
 * A startup log entry with type, event and time, plus optional user id, device and start-up
 * params.
 */
package com.lorroro.analysis.entity

import com.lorroro.analysis.sql.Device

class StarUpLog(
        val type: String,
        val event: String,
        val time: Long,
        val uid: String?,
        val device: Device?,
        val params: StartUpEntity?
) {
    /**
     * Leaves out type and device, and prints params through its own toString inside quotes.
     */
    override fun toString(): String {
        return "Log(event='$event', time=$time, uid=$uid, params='$params')"
    }
}
