/*
 * Room database at schema version 1 whose only table is EventLog; eventDao returns its queries.
 */
package com.lorroro.analysis.log

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = arrayOf(EventLog::class), version = 1, exportSchema = false)
abstract class EventLogDatabase : RoomDatabase() {
    abstract fun eventDao(): EventLogDao
}
