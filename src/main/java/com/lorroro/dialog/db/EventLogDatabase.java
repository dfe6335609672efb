/*
 * Room database with one table, DialogTaskEvent, at schema version 1 and with no exported schema,
 * reached through its single DAO.
 */
package com.lorroro.dialog.db;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import org.jetbrains.annotations.NotNull;

@Database(entities = {DialogTaskEvent.class}, version = 1, exportSchema = false)
public abstract class EventLogDatabase extends RoomDatabase {
    @NotNull
    public abstract DialogTaskDao dialogTaskDao();
}
