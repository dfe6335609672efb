/*
 * Room entity for table hhz_log, with a string id primary key and a data column.
 */
package com.lorroro.analysis.sql

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "hhz_log")
class EventLog(@PrimaryKey @ColumnInfo(name = "id") var id: String, @ColumnInfo(name = "data") val data: String)
