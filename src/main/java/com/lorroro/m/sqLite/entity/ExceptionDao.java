/*
 * Maps the Exception entity to the EXCEPTION table, with one layout kept in step throughout:
 * Properties ordinals, createTable column order, bind positions 1 to 5 and cursor offsets offset
 * to offset+4 all line up. Inserting stores SQLite's row id back on the entity, and that key
 * drives later updates and deletes.
 */
package com.lorroro.m.sqLite.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO access to the EXCEPTION table (the crash records of {@link Exception} waiting for upload).
 */
public class ExceptionDao extends AbstractDao<Exception, Long> {

    public static final String TABLENAME = "EXCEPTION";

    /**
     * Columns for queries such as ExceptionDao.Properties.Type.eq(type); the first argument is the
     * column's ordinal, and only Id is the primary key, kept in _id.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Content = new Property(3, String.class, "content", false, "CONTENT");
        public final static Property Path = new Property(4, String.class, "path", false, "PATH");
    }

    public ExceptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // Only TYPE is NOT NULL; title, content and path may each be NULL, and ids are never
        // reused because of AUTOINCREMENT.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"EXCEPTION\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TYPE\" INTEGER NOT NULL ," +
                "\"TITLE\" TEXT," +
                "\"CONTENT\" TEXT," +
                "\"PATH\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EXCEPTION\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Exception entity) {
        // Resets every slot, so a null field below leaves NULL rather than the previous entity's
        // value.
        stmt.clearBindings();
        // A null id stays unbound, so insert lets SQLite pick the next AUTOINCREMENT id.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        // type is a primitive int, so it is always bound and satisfies NOT NULL.
        stmt.bindLong(2, entity.getType());
        if (entity.getTitle() != null) {
            stmt.bindString(3, entity.getTitle());
        }
        if (entity.getContent() != null) {
            stmt.bindString(4, entity.getContent());
        }
        if (entity.getPath() != null) {
            stmt.bindString(5, entity.getPath());
        }
    }

    /**
     * The Android SQLiteStatement version of the binding above; the two must bind the same slots.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Exception entity) {
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        stmt.bindLong(2, entity.getType());
        if (entity.getTitle() != null) {
            stmt.bindString(3, entity.getTitle());
        }
        if (entity.getContent() != null) {
            stmt.bindString(4, entity.getContent());
        }
        if (entity.getPath() != null) {
            stmt.bindString(5, entity.getPath());
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Exception readEntity(Cursor cursor, int offset) {
        // Columns are read by position from offset: id, type, title, content, path; any NULL text
        // column becomes a null field.
        return new Exception(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * Refills an existing object in place, overwriting all five fields.
     */
    @Override
    public void readEntity(Cursor cursor, Exception entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setType(cursor.getInt(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setContent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(Exception entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Exception entity) {
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Exception entity) {
        // Only an inserted or loaded record has a key; a freshly constructed Exception answers
        // false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Allows update and refresh of stored records.
        return true;
    }
}
