/*
 * Room entity for one cached response body, keyed by its URL, so each URL keeps a single stored
 * row.
 */
package com.lorroro.m.net.cache

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = CacheDatabaseFactory.tableName)
class CacheEntry(
    @field:PrimaryKey
    @field:ColumnInfo(name = "url")
    val url: String,
    @field:ColumnInfo(name = "resp")
    val response: String
)
