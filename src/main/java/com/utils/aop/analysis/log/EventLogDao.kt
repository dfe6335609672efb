/*
 * Room access to hhz_log that inserts rows, reads all rows or a limited batch, watches the row
 * count and deletes given rows.
 */
package com.utils.aop.analysis.log

import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

@Dao
interface EventLogDao {

    /**
     * If a row with the same id already exists, the new row is skipped and the stored data is
     * kept.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insert(event: EventLog)

    @Query("SELECT * FROM hhz_log")
    fun queryAllEvent(): List<EventLog>

    @Query("SELECT * FROM hhz_log LIMIT :limit")
    fun queryCacheEvent(limit: Int): List<EventLog>

    /**
     * The LiveData emits again whenever the table changes.
     */
    @Query("SELECT COUNT(*) FROM hhz_log")
    fun queryCount(): LiveData<Int>

    @Delete
    fun deleteAll(vararg event: EventLog)

}
