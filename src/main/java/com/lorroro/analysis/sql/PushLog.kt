/*
 * Room entity mapping one row of hhz_push_log: a string primary key plus token and third_token
 * strings.
 */
package com.lorroro.analysis.sql

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "hhz_push_log")
class PushLog(
	@PrimaryKey
	@ColumnInfo(name = "id")
	var id: String,

	@ColumnInfo(name = "token")
	val token: String,

	@ColumnInfo(name = "third_token")
	val third_token: String,
)
