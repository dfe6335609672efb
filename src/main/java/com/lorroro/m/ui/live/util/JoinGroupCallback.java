/*
 * Reports the SDK result of joining a room group to the caller held by JoinGroupTask, logging
 * through the manager and recording the group id on success.
 */
package com.lorroro.m.ui.live.util;

import com.tencent.imsdk.v2.V2TIMCallback;

class JoinGroupCallback implements V2TIMCallback {
    final JoinGroupTask task;

    JoinGroupCallback(JoinGroupTask task) {
        this.task = task;
    }

    @Override
    public void onError(int code, String desc) {
        IMMessageMgr.logFormatted(task.mgr, "加入群 {%s} 失败:%s(%d)", task.groupId, desc, code);
        // Error 10010 reaches the caller as "房间已解散" instead of the SDK text.
        if (code == 10010) {
            desc = "房间已解散";
        }
        task.callback.onError(code, desc);
    }

    @Override
    public void onSuccess() {
        IMMessageMgr.logFormatted(task.mgr, "加入群 {%s} 成功", task.groupId);
        IMMessageMgr.setGroupId(task.mgr, task.groupId);
        task.callback.onSuccess2();
    }
}
