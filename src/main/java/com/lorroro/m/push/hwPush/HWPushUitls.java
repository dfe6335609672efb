/*
 * Wraps the HMSAgent push calls that PushUtils uses. Each call is asynchronous, and its handler
 * only writes a log line, so callers get no result back.
 */
package com.lorroro.m.push.hwPush;

import com.huawei.android.hms.agent.HMSAgent;
import com.huawei.android.hms.agent.push.handler.DeleteTokenHandler;
import com.huawei.android.hms.agent.push.handler.EnableReceiveNotifyMsgHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.push.HHZNotification;
import com.lorroro.m.utils.HHZLOG;

public class HWPushUitls {
    /**
     * 华为push 开启通知
     */
    public static void setReceiveNotifyMsg(boolean is) {
        HMSAgent.Push.enableReceiveNotifyMsg(is, new EnableReceiveNotifyMsgHandler() {
            @Override
            public void onResult(int rtnCode) {
                HHZLOG.d(HHZNotification.TAG, "enableReceiveNotifyMsg:end code=" +
                        rtnCode);
            }
        });
    }

    /**
     * The handler receives only a status code, so no token is stored by this method.
     */
    public static void getToken() {
        HHZLOG.d(HHZNotification.TAG, "获取token开启");
        HMSAgent.Push.getToken(new GetTokenHandler() {
            @Override
            public void onResult(int rst) {
                HHZLOG.d(HHZNotification.TAG, "获取token" + rst);
            }
        });
    }

    public static void deleteToken() {
        // Deletes the token currently held in JApplication.hw_token; the handler logs without the
        // result code.
        HMSAgent.Push.deleteToken(JApplication.getInstance().hw_token,new DeleteTokenHandler(){

            @Override
            public void onResult(int rst) {
                HHZLOG.d(HHZNotification.TAG,"删除token");
            }
        });
    }
}
