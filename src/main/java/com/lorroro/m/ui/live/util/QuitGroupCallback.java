/*
 * Reports the SDK result of leaving a group to the caller held by QuitGroupTask, logging each
 * outcome through the manager.
 */
package com.lorroro.m.ui.live.util;

import com.tencent.imsdk.v2.V2TIMCallback;

class QuitGroupCallback implements V2TIMCallback {
    final QuitGroupTask task;

    QuitGroupCallback(QuitGroupTask task) {
        this.task = task;
    }

    @Override
    public void onError(int code, String desc) {
        // Code 10010 is logged as the group already being dismissed and then handled exactly like
        // a successful quit.
        if (code == 10010) {
            IMMessageMgr.logFormatted(task.mgr, "群 {%s} 已经解散了", task.groupId);
            onSuccess();
        } else {
            IMMessageMgr.logFormatted(task.mgr, "退出群 {%s} 失败： %s(%d)", task.groupId, desc, code);
            task.callback.onError(code, desc);
        }
    }

    @Override
    public void onSuccess() {
        IMMessageMgr.logFormatted(task.mgr, "退出群 {%s} 成功", task.groupId);
        IMMessageMgr.setGroupId(task.mgr, task.groupId);
        task.callback.onSuccess2();
    }
}
