/*
 * Builds ScanPageRecord rows for page events and stores them through EventLogStore, which also
 * performs the upload.
 */
package com.lorroro.base.base

import com.lorroro.analysis.sql.EventLogStore
import com.lorroro.analysis.sql.ScanPageRecord
import java.util.UUID

object ScanPageReporter {
    fun insertPageRecord(c_name: String?, c_id: String?, show_id: String?, obj_id: String?,
                         referer: String?, statsign: String?, uid: String?, vid: String?,
                         sessionId: String, end_time: String?) {
        // Produces a 32-character hex id: a random UUID with its dashes removed.
        val id = UUID.randomUUID().toString().replace("-", "")
        // Records the page end: start_time is left empty, and statsign fills both the statsign and
        // source columns.
        val record = ScanPageRecord(
                id, uid ?: "", vid ?: "", sessionId, c_name,
                c_id, "", end_time, show_id, obj_id,
                referer, statsign, statsign
        )
        EventLogStore.insert(record)
    }

    fun insertTimedPageRecord(
            c_name: String?, c_id: String?, show_id: String?, obj_id: String?,
            referer: String?, statsign: String?, uid: String?, vid: String?,
            sessionId: String, start_time: String?
    ) {
        val id = UUID.randomUUID().toString().replace("-", "")
        // Records the page start: end_time is left empty, and a null obj_id becomes an empty
        // string.
        val record = ScanPageRecord(
                id, uid ?: "", vid?: "", sessionId, c_name,
                c_id, start_time, "", show_id, obj_id?:"",
                referer, statsign, statsign
        )
        EventLogStore.insert(record)
    }

    fun uploadRecords() {
        EventLogStore.uploadScanPageRecord()
    }
}
