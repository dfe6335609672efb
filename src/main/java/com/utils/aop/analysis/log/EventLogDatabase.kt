/*
 * Room database whose only table is hhz_log, reached through its DAO.
 */
package com.utils.aop.analysis.log

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(
    entities = [
        EventLog::class
    ],
    version = 1,
    exportSchema = false
)
abstract class EventLogDatabase : RoomDatabase() {

    abstract fun eventDao(): EventLogDao
}
