package com.lorroro.analysis.sql;

import androidx.room.Database;
import androidx.room.RoomDatabase;

/**
 * The "hhz_log" database at version 3: version 2 added hhz_ScanPageRecord and version 3 hhz_push_log
 * (EventLogStore's migrations).
 */
@Database(entities = {EventLog.class, ScanPageRecord.class, PushLog.class}, version = 3, exportSchema = false)
public abstract class EventLogDatabase extends RoomDatabase {
    public abstract EventLogDao eventDao();

    public abstract ScanPageRecordDao scanPageRecordDao();
}
