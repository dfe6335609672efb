/*
 * Maps Document to the DOCUMENT table. Properties and createTable fix the column order, bindValues
 * writes an entity into statement slots 1 to 5 in that order, and readEntity reads cursor columns
 * offset to offset+4 back the same way. Insert writes the generated row id into the entity, and
 * later updates and deletes use it as the key.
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
 * greenDAO access to the DOCUMENT table (the drafts of {@link Document}).
 */
public class DocumentDao extends AbstractDao<Document, Long> {

    /**
     * greenDAO's DaoConfig reads the table name from this constant, which is the tablename
     * MigrationHelper works with.
     */
    public static final String TABLENAME = "DOCUMENT";

    /** The columns, for queries: DocumentDao.Properties.Uid.eq(uid). */
    public static class Properties {
        /**
         * The first argument is the column's ordinal, matching its position in createTable and in
         * the cursor; only Id is the primary key, stored in _id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Document = new Property(2, String.class, "document", false, "DOCUMENT");
        public final static Property Uid = new Property(3, String.class, "uid", false, "UID");
        public final static Property UpdateTime = new Property(4, long.class, "updateTime", false, "UPDATE_TIME");
    }

    public DocumentDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // AUTOINCREMENT makes SQLite hand out ids above any ever used, so a deleted draft's id is
        // not given out again.
        db.execSQL("CREATE TABLE " + (ifNotExists ? "IF NOT EXISTS " : "") + "\"DOCUMENT\" (" +
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," +
                "\"TYPE\" INTEGER NOT NULL ," +
                "\"DOCUMENT\" TEXT," +
                "\"UID\" TEXT," +
                "\"UPDATE_TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DOCUMENT\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Document entity) {
        // Clears old values first, because a field left unbound below must be NULL and not the
        // previous entity's value.
        stmt.clearBindings();
        // An unbound id is NULL, so SQLite assigns the next row id on insert.
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        stmt.bindLong(2, entity.getType());
        // A null document or uid stays NULL; type and updateTime are primitives and always bound,
        // which their NOT NULL columns require.
        if (entity.getDocument() != null) {
            stmt.bindString(3, entity.getDocument());
        }
        if (entity.getUid() != null) {
            stmt.bindString(4, entity.getUid());
        }
        stmt.bindLong(5, entity.getUpdateTime());
    }

    /**
     * The same binding over Android's SQLiteStatement; both overloads must bind the same slots.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Document entity) {
        stmt.clearBindings();
        if (entity.getId() != null) {
            stmt.bindLong(1, entity.getId());
        }
        stmt.bindLong(2, entity.getType());
        if (entity.getDocument() != null) {
            stmt.bindString(3, entity.getDocument());
        }
        if (entity.getUid() != null) {
            stmt.bindString(4, entity.getUid());
        }
        stmt.bindLong(5, entity.getUpdateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, which matters when a query
        // puts other columns before them.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    @Override
    public Document readEntity(Cursor cursor, int offset) {
        return new Document(
                cursor.isNull(offset) ? null : cursor.getLong(offset),
                cursor.getInt(offset + 1),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getLong(offset + 4));
    }

    @Override
    public void readEntity(Cursor cursor, Document entity, int offset) {
        entity.setId(cursor.isNull(offset) ? null : cursor.getLong(offset));
        entity.setType(cursor.getInt(offset + 1));
        entity.setDocument(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUpdateTime(cursor.getLong(offset + 4));
    }

    /**
     * Called after insert with SQLite's row id, so the caller's object gets its key; the first
     * draft in a fresh table gets 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(Document entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Document entity) {
        // A null entity gives null, as does an entity not yet inserted.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(Document entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true lets greenDAO update and refresh existing rows of this entity.
        return true;
    }
}
