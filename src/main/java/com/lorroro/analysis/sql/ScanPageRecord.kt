/*
 * Room entity for one page row in hhz_ScanPageRecord. Each row is keyed by a caller-supplied
 * string id and carries uid, vid and session_id plus nullable page fields that default to empty
 * strings. The Expose marks let a Gson instance that honors only exposed fields serialize the page
 * fields while leaving id, uid, vid and session_id out.
 */
package com.lorroro.analysis.sql

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.Expose

/**
 * ScanPageReporter writes these rows and fills either start_time or end_time, leaving the other as
 * an empty string.
 */
@Entity(tableName = "hhz_ScanPageRecord")
class ScanPageRecord(
    @PrimaryKey
	@ColumnInfo(name = "id")
    var id: String,

    @ColumnInfo(name = "uid")
    val uid: String = "",

    @ColumnInfo(name = "vid")
    val vid: String = "",

    @ColumnInfo(name = "session_id")
    val session_id: String = "",

    @Expose
    @ColumnInfo(name = "c_name")
    val c_name: String? = "",

    @Expose
    @ColumnInfo(name = "c_id")
    val c_id: String? = "",

    @Expose
    @ColumnInfo(name = "start_time")
    val start_time: String? = "",

    @Expose
    @ColumnInfo(name = "end_time")
    val end_time: String? = "",

    @Expose
    @ColumnInfo(name = "show_id")
    val show_id: String? = "",

    @Expose
    @ColumnInfo(name = "obj_id")
    val obj_id: String? = "",

    @Expose
    @ColumnInfo(name = "referer")
    val referer: String? = "",

    @Expose
    @ColumnInfo(name = "statsign")
    val statsign: String? = "",

    @Expose
    @ColumnInfo(name = "source")
    val source: String? = ""
)
