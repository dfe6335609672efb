/*
 * Runnable posted by joinGroup that asks the SDK on the main thread to join groupId, handing its
 * own fields to JoinGroupCallback for the reply.
 */
package com.lorroro.m.ui.live.util;

import com.tencent.imsdk.v2.V2TIMManager;

class JoinGroupTask implements Runnable {
    final IMMessageMgr mgr;
    final String groupId;

    final IMMessageMgr.IMCallback callback;

    JoinGroupTask(IMMessageMgr mgr, String groupId, IMMessageMgr.IMCallback callback) {
        this.groupId = groupId;
        this.mgr = mgr;
        this.callback = callback;
    }

    @Override
    public void run() {
        V2TIMManager.getInstance().joinGroup(groupId, "who care?", new JoinGroupCallback(this));
    }
}
