package com.lorroro.analysis.sql;

import androidx.lifecycle.LiveData;
import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * Written in Java so that javac's Room processor generates it (the build runs no kapt).
 */
@Dao
public interface EventLogDao {

    @Query("SELECT COUNT(*) FROM hhz_log")
    LiveData<Integer> queryCount();

    @Query("SELECT * FROM hhz_log")
    List<EventLog> queryAllEvent();

    @Insert(onConflict = OnConflictStrategy.IGNORE)
    void insert(EventLog event);

    @Delete
    void deleteAll(EventLog... event);
}
