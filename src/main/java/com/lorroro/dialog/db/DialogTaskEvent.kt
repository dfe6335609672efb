/*
 * Room entity for table dialog_task_db. Each row, keyed by id, holds a dialog bean as a string,
 * its save time, an optional statSign and test.
 */
package com.lorroro.dialog.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "dialog_task_db")
class DialogTaskEvent(
    @PrimaryKey @ColumnInfo(name = "id") val id: Long,
    @ColumnInfo(name = "dialogBean") val dialogBean: String,
    @ColumnInfo(name = "saveTime") val saveTime: Long,
    @ColumnInfo(name = "statSign") var statSign: String?,
    @ColumnInfo(name = "test") val test: Int
)
