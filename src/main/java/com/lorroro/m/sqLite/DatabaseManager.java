/*
 * Keeps one greenDAO setup for the "document-db" database: initInstance builds it once by opening
 * the writable database through DatabaseOpenHelper2 and starting a DaoSession on it, and the
 * getters hand out those same objects.
 */
package com.lorroro.m.sqLite;

import android.content.Context;

import com.lorroro.m.sqLite.entity.DaoMaster;
import com.lorroro.m.sqLite.entity.DaoSession;

import org.greenrobot.greendao.database.Database;

public class DatabaseManager {
    private static DatabaseManager instance;
    private DaoSession daoSession;
    private DatabaseOpenHelper2 openHelper;
    private Database database;

    private DatabaseManager(Context context) {
        openHelper = new DatabaseOpenHelper2(context, "document-db");
        database = openHelper.getWritableDb();
        daoSession = new DaoMaster(database).newSession();
    }

    /**
     * Returns null until initInstance has run once.
     */
    public static DatabaseManager getInstance() {
        return instance;
    }

    /**
     * Only the first call's context is used; later calls return the existing instance and ignore
     * theirs.
     */
    public static DatabaseManager initInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    public DaoSession getDaoSession(){
        return daoSession;
    }

    public Database getDatabase() {
        return database;
    }

    public DatabaseOpenHelper2 getOpenHelper() {
        return openHelper;
    }
}
