/*
 * Room entity for table hhz_log, pairing a unique string id with a data string.
 */
package com.lorroro.analysis.log

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "hhz_log")
class EventLog(@ColumnInfo(name = "id") @PrimaryKey var id: String, @ColumnInfo(name = "data") val data: String)
