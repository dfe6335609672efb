/*
 * A lazily created, unsynchronized singleton that adds up unread message counts across the Ntalker
 * conversation list.
 */
package com.lorroro.m.utils;

import cn.xiaoneng.uiapi.Ntalker;

import java.util.List;
import java.util.Map;

public class IMManager {

    private static IMManager instance;

    public static IMManager getInstance() {
        if (instance == null) {
            instance = new IMManager();
        }
        return instance;
    }

    //获取未读消息数量
    public int getMallIMUnreadCount() {
        int unreadCount = 0;
        // A null list gives 0.
        List<Map<String, Object>> list = Ntalker.getExtendInstance().conversation().getList();
        if (list != null) {
            for (Map<String, Object> item : list) {
                boolean isunread = (boolean) item.get("isunread");
                int count = (int) item.get("messagecount");
                // Only entries flagged isunread add their messagecount. For example, counts 3
                // (unread) and 5 (read) give 3.
                if (isunread) {
                    unreadCount += count;
                }
            }
        }
        return unreadCount;
    }
}
