package com.lorroro.m.sqLite;

import android.content.Context;

import com.lorroro.m.sqLite.entity.DaoMaster;
import com.lorroro.m.sqLite.entity.DocumentDao;

import org.greenrobot.greendao.database.Database;

public class DatabaseOpenHelper2 extends DaoMaster.OpenHelper {

    /**
     * name picks the database file; DatabaseManager passes "document-db".
     */
    public DatabaseOpenHelper2(Context context, String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        super.onUpgrade(db, oldVersion, newVersion);

        // The listener hands MigrationHelper the generated create and drop for every table. The
        // drafts table (DOCUMENT) is the one table of this database.
        MigrationHelper.migrate(db, new MigrationHelper.ReCreateAllTableListener() {
            @Override
            public void createAllTables(Database db, boolean ifNotExists) {
                DaoMaster.createAllTables(db, ifNotExists);
            }

            @Override
            public void dropAllTables(Database db, boolean ifExists) {
                DaoMaster.dropAllTables(db, ifExists);
            }
        }, DocumentDao.class);
    }
}
