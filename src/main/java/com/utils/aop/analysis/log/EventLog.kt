/*
 * Room row in table hhz_log that stores one serialized log string under a string id.
 */
package com.utils.aop.analysis.log

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "hhz_log")
class EventLog (id: String, data: String) {

    @PrimaryKey
    @ColumnInfo(name = "id")
    var id: String = id

    @ColumnInfo(name = "data")
    val data: String = data
}
