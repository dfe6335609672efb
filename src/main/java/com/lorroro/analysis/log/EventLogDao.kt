/*
 * Room queries over hhz_log: a live row count, full or limited reads, insertion, and batch
 * deletion by entity.
 */
package com.lorroro.analysis.log

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EventLogDao {

    @Query("SELECT COUNT(*) FROM hhz_log")
    fun queryCount(): LiveData<Int>

    @Query("SELECT * FROM hhz_log")
    fun queryAllEvent(): List<EventLog>

    @Query("SELECT * FROM hhz_log LIMIT :limit")
    fun queryCacheEvent(limit: Int): List<EventLog>

    /**
     * If the id is already stored, the insert does nothing and the older row is kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(event: EventLog)

    @Delete
    fun deleteAll(vararg event: EventLog): Unit

}
