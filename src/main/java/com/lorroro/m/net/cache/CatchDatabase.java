package com.lorroro.m.net.cache;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The response cache that DataCatchInterceptor reads and writes: one CacheEntry per cache key.
 */
@Database(entities = {CacheEntry.class}, version = 1, exportSchema = false)
public abstract class CatchDatabase extends RoomDatabase {
    public abstract DataCatchDao getDataCatchDao();
}
