/*
 * Builds one MessageDao and one ConversationDao over a shared database and registers each under
 * its entity class. AbstractDaoSession's generic insert, update, delete, load and query calls then
 * find the right DAO from an entity's class.
 */
package com.lorroro.m.im.sql;

import com.lorroro.m.im.bean.Conversation;
import com.lorroro.m.im.bean.Message;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

/**
 * greenDAO session over the IM database: the MESSAGE and CONVERSATION tables.
 */
public class IMDaoSession extends AbstractDaoSession {

    private final DaoConfig messageDaoConfig;
    private final DaoConfig conversationDaoConfig;

    private final MessageDao messageDao;
    private final ConversationDao conversationDao;

    public IMDaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Each config is cloned before its identity scope is set, so the map passed in stays
        // unchanged. A map lacking either DAO class fails here with a NullPointerException.
        messageDaoConfig = daoConfigMap.get(MessageDao.class).clone();
        messageDaoConfig.initIdentityScope(type);

        conversationDaoConfig = daoConfigMap.get(ConversationDao.class).clone();
        conversationDaoConfig.initIdentityScope(type);

        messageDao = new MessageDao(messageDaoConfig, this);
        conversationDao = new ConversationDao(conversationDaoConfig, this);

        registerDao(Message.class, messageDao);
        registerDao(Conversation.class, conversationDao);
    }

    /**
     * Drops the cached entities of both DAOs, so later loads read from the database.
     */
    public void clear() {
        messageDaoConfig.clearIdentityScope();
        conversationDaoConfig.clearIdentityScope();
    }

    public MessageDao getMessageDao() {
        return messageDao;
    }

    public ConversationDao getConversationDao() {
        return conversationDao;
    }

}
