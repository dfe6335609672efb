/*
 * Builds one DocumentDao and one ExceptionDao per session, each over its own cloned DaoConfig, so
 * identity caches are never shared between sessions.
 */
package com.lorroro.m.sqLite.entity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * The session over the drafts database: its DAOs, and the queries and writes of AbstractDaoSession.
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig documentDaoConfig;
    private final DocumentDao documentDao;
    private final DaoConfig exceptionDaoConfig;
    private final ExceptionDao exceptionDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> daoConfigMap) {
        super(db);
        // Cloning leaves the master's config untouched, so the identity scope set up next belongs
        // to this session only.
        documentDaoConfig = daoConfigMap.get(DocumentDao.class).clone();
        documentDaoConfig.initIdentityScope(type);
        documentDao = new DocumentDao(documentDaoConfig, this);
        // Maps the entity class to its DAO, so AbstractDaoSession's generic insert, load and
        // delete can find it.
        registerDao(Document.class, documentDao);
        exceptionDaoConfig = daoConfigMap.get(ExceptionDao.class).clone();
        exceptionDaoConfig.initIdentityScope(type);
        exceptionDao = new ExceptionDao(exceptionDaoConfig, this);
        // Inside this package, Exception names the entity class, not java.lang.Exception.
        registerDao(Exception.class, exceptionDao);
    }

    /**
     * Empties both identity caches; objects already handed out keep their values, but later loads
     * build fresh objects from the database.
     */
    public void clear() {
        documentDaoConfig.clearIdentityScope();
        exceptionDaoConfig.clearIdentityScope();
    }

    public DocumentDao getDocumentDao() {
        return documentDao;
    }

    public ExceptionDao getExceptionDao() {
        return exceptionDao;
    }
}
