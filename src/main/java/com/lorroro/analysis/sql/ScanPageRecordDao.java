/*
 * Room DAO for the hhz_ScanPageRecord table. Callers list the distinct session ids, fetch each
 * session's rows, and can then delete exactly those rows. queryCount lets an observer watch the
 * row total change.
 */
package com.lorroro.analysis.sql;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Page-visit records, uploaded one session at a time.
 */
@Dao
public interface ScanPageRecordDao {

    @Query("SELECT COUNT(*) FROM hhz_ScanPageRecord")
    LiveData<Integer> queryCount();

    /**
     * DISTINCT returns each session id once; the query sets no order.
     */
    @Query("SELECT DISTINCT session_id FROM hhz_ScanPageRecord")
    List<String> queryAllSession();

    @Query("SELECT * FROM hhz_ScanPageRecord WHERE session_id = :sessionId")
    List<ScanPageRecord> queryEventBySession(String sessionId);

    /**
     * IGNORE drops a row whose key conflicts with an existing row instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(ScanPageRecord record);

    @Delete
    void deleteAll(ScanPageRecord... record);
}
