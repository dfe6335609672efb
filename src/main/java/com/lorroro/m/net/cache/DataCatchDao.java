package com.lorroro.m.net.cache;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

@Dao
public interface DataCatchDao {
    /**
     * null when nothing is cached under the key.
     */
    @Query("SELECT * FROM " + CacheDatabaseFactory.tableName + " WHERE url = :key")
    CacheEntry getByKey(String key);

    /**
     * A newer response replaces the one cached under the same key.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(CacheEntry entry);

    @Query("DELETE FROM " + CacheDatabaseFactory.tableName)
    void deleteAll();
}
