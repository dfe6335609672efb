/*
 * Stand-in for the HMS Agent helper (HMSAgent) (Huawei HMS; its artifacts are only on Huawei's own repository, which
 * this build does not reach). No HMS core runs here: no token is issued and no message arrives. Each call
 * reports a failure code.
 */
package com.huawei.android.hms.agent;

import android.app.Activity;
import android.app.Application;

import com.huawei.android.hms.agent.common.handler.ConnectHandler;
import com.huawei.android.hms.agent.push.handler.DeleteTokenHandler;
import com.huawei.android.hms.agent.push.handler.EnableReceiveNotifyMsgHandler;
import com.huawei.android.hms.agent.push.handler.GetTokenHandler;

public final class HMSAgent {
    static final int UNAVAILABLE = -1000;

    public static boolean init(Application application) {
        return false;
    }

    public static void connect(Activity activity, ConnectHandler handler) {
        handler.onConnect(UNAVAILABLE);
    }

    public static final class Push {
        public static void getToken(GetTokenHandler handler) {
            handler.onResult(UNAVAILABLE);
        }

        public static void deleteToken(String token, DeleteTokenHandler handler) {
            handler.onResult(UNAVAILABLE);
        }

        public static void enableReceiveNotifyMsg(boolean enable, EnableReceiveNotifyMsgHandler handler) {
            handler.onResult(UNAVAILABLE);
        }
    }
}
