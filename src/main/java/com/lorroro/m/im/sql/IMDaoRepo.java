/*
 * Keeps one process-wide repository tied to a single user's database. init builds it, closing any
 * earlier one, and getInstance hands it out. The instance methods pass entities and queries
 * straight to one IMDaoSession. Every use must come after init, and the asynchronous query reports
 * through DbCallBack, keeping failure, an empty result and a non-empty result apart.
 */
package com.lorroro.m.im.sql;

import android.content.Context;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.async.AsyncSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.query.QueryBuilder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The IM database of one user (messages and conversations): init opens "im_&lt;userId&gt;.db", the
 * other methods read and write through its greenDAO session.
 */
public class IMDaoRepo {

    private static final int SCHEMA_VERSION = 1;

    /**
     * volatile, so a thread calling getInstance sees the instance that the synchronized init set
     * on another thread.
     */
    private static volatile IMDaoRepo instance;

    private final DatabaseOpenHelper helper;
    private final IMDaoSession daoSession;

    /**
     * Answer of an asynchronous query, delivered on the main thread.
     */
    public interface DbCallBack<T> {
        void onSuccess(List<T> t);

        void onFailed();

        /**
         * The query finished without rows.
         */
        void onNotification(boolean isEmpty);
    }

    private IMDaoRepo(Context context, String userId) {
        // The application context keeps the helper from holding on to an Activity. onCreate runs
        // only when the file is first created, and both tables are created with IF NOT EXISTS.
        helper = new DatabaseOpenHelper(context.getApplicationContext(), "im_" + userId + ".db", SCHEMA_VERSION) {
            @Override
            public void onCreate(Database db) {
                MessageDao.createTable(db, true);
                ConversationDao.createTable(db, true);
            }
        };
        // Opening the writable database here creates the file and its tables on first use, before
        // the DAO configs are built on it.
        Database db = helper.getWritableDb();
        Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> configs = new HashMap<>();
        configs.put(MessageDao.class, new DaoConfig(db, MessageDao.class));
        configs.put(ConversationDao.class, new DaoConfig(db, ConversationDao.class));
        // With IdentityScopeType.None, no identity cache is kept, so each load builds fresh entity
        // objects.
        daoSession = new IMDaoSession(db, IdentityScopeType.None, configs);
    }

    /**
     * Opens the database of userId, closing the one of the previous user.
     */
    public static synchronized void init(Context context, String userId) {
        // The previous user's database is closed before the new one is opened, so only one stays
        // open through this class.
        if (instance != null) {
            instance.closeConnection();
        }
        instance = new IMDaoRepo(context, userId);
    }

    /**
     * Null until init has run.
     */
    public static IMDaoRepo getInstance() {
        return instance;
    }

    public IMDaoSession getDaoSession() {
        return daoSession;
    }

    public <T> long insert(T entity) {
        return daoSession.insert(entity);
    }

    public <T> long insertOrReplace(T entity) {
        return daoSession.insertOrReplace(entity);
    }

    public <T> void delete(T entity) {
        daoSession.delete(entity);
    }

    public <T> void updateData(T entity) {
        daoSession.update(entity);
    }

    public <T> List<T> queryAll(Class<T> entityClass) {
        return daoSession.loadAll(entityClass);
    }

    public <T> QueryBuilder<T> getQueryBuilder(Class<T> entityClass) {
        return daoSession.queryBuilder(entityClass);
    }

    /**
     * Runs the query off the main thread and answers callBack on the main thread.
     */
    @SuppressWarnings("unchecked")
    public <T> void queryAsyncAll(Class<T> entityClass, QueryBuilder<T> builder, DbCallBack<T> callBack) {
        AsyncSession asyncSession = daoSession.startAsyncSession();
        asyncSession.setListenerMainThread(operation -> {
            // On failure, neither onSuccess nor onNotification is called.
            if (!operation.isCompletedSucessfully()) {
                callBack.onFailed();
                return;
            }
            List<T> result = (List<T>) operation.getResult();
            // A null or empty list goes to onNotification(true) and never to onSuccess, so
            // onSuccess always receives at least one row.
            if (result == null || result.isEmpty()) {
                callBack.onNotification(true);
            } else {
                callBack.onSuccess(result);
            }
        });
        // The listener is set above before the query is queued, so it is in place when the
        // operation completes.
        asyncSession.queryList(builder.build());
    }

    public void closeConnection() {
        // Clears both identity scopes before the helper closes the database.
        daoSession.clear();
        helper.close();
    }
}
