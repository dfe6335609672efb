/*
 * Holds the schema of two entities, Document and Exception. Its static methods create or drop both
 * tables, and the constructor registers both DAO classes into daoConfigMap. Each new DaoSession
 * then builds its DAOs from copies of those configs.
 */
package com.lorroro.m.sqLite.entity;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The drafts database's schema: its tables, and the sessions over it.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to DatabaseOpenHelper; raising it makes the helper's upgrade path run on existing
     * databases.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        DocumentDao.createTable(db, ifNotExists);
        ExceptionDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        DocumentDao.dropTable(db, ifExists);
        ExceptionDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // Registration fills daoConfigMap, which DaoSession reads by DAO class; a DAO not
        // registered here has no config there.
        registerDaoClass(DocumentDao.class);
        registerDaoClass(ExceptionDao.class);
    }

    @Override
    public DaoSession newSession() {
        // Session scope: entities loaded through this session are cached and handed back again by
        // key.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /** Creates the tables when the database is first opened; upgrades are left to the subclass. */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }
    }
}
