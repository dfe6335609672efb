/*
 * Maps the Message entity to the MESSAGE table for greenDAO: createTable and dropTable manage the
 * schema, bindValues copies an entity's fields into an insert or update statement, and the two
 * readEntity methods copy a cursor row back into an entity. All of them rely on the same fixed
 * column order, the one listed in Properties. Statement bind indices are that order plus one, and
 * cursor reads are that order added to the caller's offset. The key is msgid, stored in the "_id"
 * column. After an insert, the new row id is written back into the entity.
 */
package com.lorroro.m.im.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.lorroro.m.im.bean.Message;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Key type is Long and is read from the msgid field; the two constructors only pass the config and
 * optional session to AbstractDao.
 */
public class MessageDao extends AbstractDao<Message, Long> {

    public static final String TABLENAME = "MESSAGE";

    /**
     * Properties of entity Message.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column ordinal used as the cursor offset in
         * readEntity. It is 0 here, and msgid is the primary key stored under the column name
         * "_id" rather than "MSGID".
         */
        public final static Property Msgid = new Property(0, long.class, "msgid", true, "_id");
        public final static Property Msgtime = new Property(1, long.class, "msgtime", false, "MSGTIME");
        public final static Property Msgdirection = new Property(2, int.class, "msgdirection", false,
                "MSGDIRECTION");
        public final static Property Conversation = new Property(3, String.class, "conversation", false,
                "CONVERSATION");
        public final static Property Isread = new Property(4, int.class, "isread", false, "ISREAD");
        public final static Property Isacked = new Property(5, int.class, "isacked", false, "ISACKED");
        public final static Property Isdelivered = new Property(6, int.class, "isdelivered", false, "ISDELIVERED");
        public final static Property Status = new Property(7, int.class, "status", false, "STATUS");
        public final static Property Msgbody = new Property(8, String.class, "msgbody", false, "MSGBODY");
        public final static Property Msgtype = new Property(9, int.class, "msgtype", false, "MSGTYPE");
        public final static Property Bodytype = new Property(10, int.class, "bodytype", false, "BODYTYPE");
        public final static Property Servertime = new Property(11, long.class, "servertime", false, "SERVERTIME");
    }


    public MessageDao(DaoConfig config) {
        super(config);
    }

    public MessageDao(DaoConfig config, IMDaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "MESSAGE", so
        // calling it on an existing schema does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Columns must stay in the same order as Properties and the bind and read methods.
        // CONVERSATION and MSGBODY are the only columns allowed to hold NULL; every INTEGER column
        // is NOT NULL, matching the primitive getters.
        db.execSQL("CREATE TABLE " + constraint + "\"MESSAGE\" (" +
                "\"_id\" INTEGER PRIMARY KEY NOT NULL ," + // 0: msgid
                "\"MSGTIME\" INTEGER NOT NULL ," + // 1: msgtime
                "\"MSGDIRECTION\" INTEGER NOT NULL ," + // 2: msgdirection
                "\"CONVERSATION\" TEXT," + // 3: conversation
                "\"ISREAD\" INTEGER NOT NULL ," + // 4: isread
                "\"ISACKED\" INTEGER NOT NULL ," + // 5: isacked
                "\"ISDELIVERED\" INTEGER NOT NULL ," + // 6: isdelivered
                "\"STATUS\" INTEGER NOT NULL ," + // 7: status
                "\"MSGBODY\" TEXT," + // 8: msgbody
                "\"MSGTYPE\" INTEGER NOT NULL ," + // 9: msgtype
                "\"BODYTYPE\" INTEGER NOT NULL ," + // 10: bodytype
                "\"SERVERTIME\" INTEGER NOT NULL );"); // 11: servertime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MESSAGE\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, Message entity) {
        // Clearing is needed because null strings are skipped below. On a reused statement, index
        // 4 or 9 would otherwise keep the previous entity's text instead of becoming NULL.
        stmt.clearBindings();
        // Bind indices are 1-based, so a column's index is its Property ordinal plus one; for
        // example, msgbody with ordinal 8 binds at 9.
        stmt.bindLong(1, entity.getMsgid());
        stmt.bindLong(2, entity.getMsgtime());
        stmt.bindLong(3, entity.getMsgdirection());

        String conversation = entity.getConversation();
        // A null conversation is left unbound, and after clearBindings that stores NULL in the
        // nullable CONVERSATION column.
        if (conversation != null) {
            stmt.bindString(4, conversation);
        }
        stmt.bindLong(5, entity.getIsread());
        stmt.bindLong(6, entity.getIsacked());
        stmt.bindLong(7, entity.getIsdelivered());
        stmt.bindLong(8, entity.getStatus());

        String msgbody = entity.getMsgbody();
        if (msgbody != null) {
            stmt.bindString(9, msgbody);
        }
        stmt.bindLong(10, entity.getMsgtype());
        stmt.bindLong(11, entity.getBodytype());
        stmt.bindLong(12, entity.getServertime());
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Message entity) {
        // Same binding as the DatabaseStatement overload, applied to a raw SQLiteStatement; the
        // two bodies must change together or the two paths will write different columns.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getMsgid());
        stmt.bindLong(2, entity.getMsgtime());
        stmt.bindLong(3, entity.getMsgdirection());

        String conversation = entity.getConversation();
        if (conversation != null) {
            stmt.bindString(4, conversation);
        }
        stmt.bindLong(5, entity.getIsread());
        stmt.bindLong(6, entity.getIsacked());
        stmt.bindLong(7, entity.getIsdelivered());
        stmt.bindLong(8, entity.getStatus());

        String msgbody = entity.getMsgbody();
        if (msgbody != null) {
            stmt.bindString(9, msgbody);
        }
        stmt.bindLong(10, entity.getMsgtype());
        stmt.bindLong(11, entity.getBodytype());
        stmt.bindLong(12, entity.getServertime());
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key sits at the row's first entity column; offset lets the entity columns start past
        // other selected columns.
        return cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public Message readEntity(Cursor cursor, int offset) {
        // Only the two TEXT columns are checked with isNull, so they can come back as null; the
        // NOT NULL integer columns are read directly.
        Message entity = new Message( //
                cursor.getLong(offset + 0), // msgid
                cursor.getLong(offset + 1), // msgtime
                cursor.getInt(offset + 2), // msgdirection
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // conversation
                cursor.getInt(offset + 4), // isread
                cursor.getInt(offset + 5), // isacked
                cursor.getInt(offset + 6), // isdelivered
                cursor.getInt(offset + 7), // status
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // msgbody
                cursor.getInt(offset + 9), // msgtype
                cursor.getInt(offset + 10), // bodytype
                cursor.getLong(offset + 11) // servertime
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, Message entity, int offset) {
        // Overwrites every field of an existing entity in place, including its key, using the same
        // offsets as the constructor-based overload.
        entity.setMsgid(cursor.getLong(offset + 0));
        entity.setMsgtime(cursor.getLong(offset + 1));
        entity.setMsgdirection(cursor.getInt(offset + 2));
        entity.setConversation(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsread(cursor.getInt(offset + 4));
        entity.setIsacked(cursor.getInt(offset + 5));
        entity.setIsdelivered(cursor.getInt(offset + 6));
        entity.setStatus(cursor.getInt(offset + 7));
        entity.setMsgbody(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setMsgtype(cursor.getInt(offset + 9));
        entity.setBodytype(cursor.getInt(offset + 10));
        entity.setServertime(cursor.getLong(offset + 11));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Long updateKeyAfterInsert(Message entity, long rowId) {
        // Because "_id" is declared INTEGER PRIMARY KEY, SQLite uses it as the rowid, so the row
        // id returned by the insert is the message's msgid.
        entity.setMsgid(rowId);
        return rowId;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Long getKey(Message entity) {
        // A null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getMsgid();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(Message entity) {
        // Any call throws UnsupportedOperationException.
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
