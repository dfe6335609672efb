/*
 * Maps Conversation objects to and from rows of the five-column CONVERSATION table for greenDAO.
 * createTable and dropTable manage the schema. The two bindValues methods write an entity into a
 * prepared statement, while readKey and the readEntity methods read it back from a cursor. The
 * Properties ordinals, the SQL column list, the one-based bind positions and the zero-based cursor
 * offsets all follow the same column order, so any column change has to be made in each of them.
 */
package com.lorroro.m.im.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorroro.m.im.bean.Conversation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * greenDAO mapping of Conversation to the CONVERSATION table, keyed by the String id (the other
 * user's uid). The last message and user info are not stored: they are filled in after loading.
 */
public class ConversationDao extends AbstractDao<Conversation, String> {

    public static final String TABLENAME = "CONVERSATION";

    /**
     * Properties of entity Conversation.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal 0 equals the cursor offset used in readEntity, and true marks ID as the
         * primary-key column.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property Type = new Property(1, int.class, "type", false, "TYPE");
        public final static Property Ext = new Property(2, String.class, "ext", false, "EXT");
        public final static Property Unreadcount = new Property(3, long.class, "unreadcount", false, "UNREADCOUNT");
        /**
         * Long rather than long lets this column hold NULL; readEntity turns a NULL back into
         * null.
         */
        public final static Property UnreadCountChangeTime = new Property(4, Long.class, "unreadCountChangeTime", false,
                "UNREAD_COUNT_CHANGE_TIME");
    }


    public ConversationDao(DaoConfig config) {
        super(config);
    }

    public ConversationDao(DaoConfig config, IMDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists, so
        // IMDaoRepo's onCreate can call it without checking first.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CONVERSATION\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"TYPE\" INTEGER NOT NULL ," + // 1: type
                "\"EXT\" TEXT," + // 2: ext
                "\"UNREADCOUNT\" INTEGER NOT NULL ," + // 3: unreadcount
                "\"UNREAD_COUNT_CHANGE_TIME\" INTEGER);"); // 4: unreadCountChangeTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CONVERSATION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Conversation entity) {
        // Statements are reused, so bindings are cleared first. A null id, ext or change time is
        // then simply left unbound and reads as NULL, instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        // Bind positions are one-based, so position 2 is column offset 1 (TYPE), and so on up to 5
        // for UNREAD_COUNT_CHANGE_TIME.
        stmt.bindLong(2, entity.getType());
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(3, ext);
        }
        stmt.bindLong(4, entity.getUnreadcount());
        Long changeTime = entity.getUnreadCountChangeTime();
        if (changeTime != null) {
            stmt.bindLong(5, changeTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Conversation entity) {
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        stmt.bindLong(2, entity.getType());
        String ext = entity.getExt();
        if (ext != null) {
            stmt.bindString(3, ext);
        }
        stmt.bindLong(4, entity.getUnreadcount());
        Long changeTime = entity.getUnreadCountChangeTime();
        if (changeTime != null) {
            stmt.bindLong(5, changeTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the ID column at offset + 0, without building an entity.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public Conversation readEntity(Cursor cursor, int offset) {
        // The constructor takes only the first four columns, so the change time at offset + 4 is
        // set separately below.
        Conversation entity = new Conversation( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
                cursor.getInt(offset + 1), // type
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ext
                cursor.getLong(offset + 3) // unreadcount
        );
        entity.setUnreadCountChangeTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, Conversation entity, int offset) {
        // Overwrites every field of an existing instance, so one object can be refreshed in place
        // from a row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setType(cursor.getInt(offset + 1));
        entity.setExt(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUnreadcount(cursor.getLong(offset + 3));
        entity.setUnreadCountChangeTime(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
    }

    /**
     * The id is the key and is set before the insert, so the row id is not written back.
     */
    @Override
    protected final String updateKeyAfterInsert(Conversation entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(Conversation entity) {
        if (entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Conversation entity) {
        // A null id gives false, which greenDAO takes to mean the entity has no key yet.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // true allows greenDAO's update calls to write changes back to rows of this table.
        return true;
    }

}
