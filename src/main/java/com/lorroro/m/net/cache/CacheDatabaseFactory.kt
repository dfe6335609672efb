/*
 * Builds the response-cache Room database; one name serves as both its database file name and the
 * cache table name.
 */
package com.lorroro.m.net.cache

import androidx.room.Room
import com.lorroro.m.app.JApplication

object CacheDatabaseFactory {
    const val tableName = "data_cache"

    @JvmStatic
    fun createDatabase(): CatchDatabase {
        return Room.databaseBuilder(
                JApplication.getInstance(),
                CatchDatabase::class.java,
                tableName).build()
    }
}
