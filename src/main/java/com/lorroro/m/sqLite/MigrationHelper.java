/*
 * Migrates in three passes over one Database. Every listed DAO's existing table is first renamed
 * to NAME_TEMP, then the listener drops and recreates the schema, then each temp table's rows go
 * back through their shared columns and the temp table is removed. The renames must run before the
 * listener, or its drop would delete the rows.
 */
package com.lorroro.m.sqLite;

import android.database.Cursor;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Upgrades the tables of the given DAOs and keeps their rows: each table is set aside, the schema is made anew
 * through the listener, and the columns that the old and the new table share are copied back.
 */
public final class MigrationHelper {

    /**
     * DaoMaster's static createAllTables and dropAllTables have exactly these signatures.
     */
    public interface ReCreateAllTableListener {
        void createAllTables(Database db, boolean ifNotExists);

        void dropAllTables(Database db, boolean ifExists);
    }

    @SafeVarargs
    public static void migrate(Database db, ReCreateAllTableListener listener, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        List<DaoConfig> configs = new ArrayList<>();
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            DaoConfig config = new DaoConfig(db, daoClass);
            configs.add(config);
            // A table absent from the old schema is not renamed, and the copy loop below skips it,
            // so it starts empty.
            if (tableExists(db, config.tablename)) {
                // Clears a NAME_TEMP left by an earlier run that stopped midway, so the rename
                // cannot collide with it.
                db.execSQL("DROP TABLE IF EXISTS \"" + config.tablename + "_TEMP\"");
                db.execSQL("ALTER TABLE \"" + config.tablename + "\" RENAME TO \"" + config.tablename + "_TEMP\"");
            }
        }
        // Tables of DAOs not passed in were not set aside, so whatever the listener drops of them
        // loses its rows.
        listener.dropAllTables(db, true);
        // ifNotExists false cannot fail here, because everything was just dropped.
        listener.createAllTables(db, false);
        for (DaoConfig config : configs) {
            String temp = config.tablename + "_TEMP";
            if (!tableExists(db, temp)) {
                continue;
            }
            List<String> oldColumns;
            // LIMIT 0 returns no rows but still carries the old table's column names.
            try (Cursor cursor = db.rawQuery("SELECT * FROM \"" + temp + "\" LIMIT 0", null)) {
                oldColumns = Arrays.asList(cursor.getColumnNames());
            }
            StringBuilder columns = new StringBuilder();
            // Only new-schema columns that the old table also had are copied. Example: an old
            // table with _id, TYPE, DOCUMENT and UPDATE_TIME copies those four into the new
            // DOCUMENT table, and UID is left NULL.
            for (Property property : config.properties) {
                if (oldColumns.contains(property.columnName)) {
                    columns.append(columns.length() == 0 ? "" : ",").append('"').append(property.columnName).append('"');
                }
            }
            // With no shared column no rows are copied, but the temp table is still dropped below.
            if (columns.length() > 0) {
                db.execSQL("INSERT INTO \"" + config.tablename + "\" (" + columns + ") SELECT " + columns + " FROM \"" + temp + "\"");
            }
            db.execSQL("DROP TABLE \"" + temp + "\"");
        }
    }

    private static boolean tableExists(Database db, String tableName) {
        // Counts sqlite_master entries of type table with that exact name; the name is bound as an
        // argument, not concatenated.
        try (Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?", new String[]{tableName})) {
            return cursor.moveToFirst() && cursor.getInt(0) > 0;
        }
    }
}
