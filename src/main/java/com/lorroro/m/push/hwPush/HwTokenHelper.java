/*
 * Requests and deletes the Huawei HMS push token for the app id read from the AGConnect config key
 * "client/app_id". fetchToken runs the blocking getToken call on a new background thread; a
 * non-empty result is written to channelCode, the same field HwPushService updates, and is then
 * bound through PushManager. deleteToken runs on the caller's thread and only prints failures.
 */
package com.lorroro.m.push.hwPush;

import android.content.Context;
import android.text.TextUtils;

import com.huawei.agconnect.config.AGConnectServicesConfig;
import com.huawei.hms.aaid.HmsInstanceId;
import com.huawei.hms.common.ApiException;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.push.PushAttentionHelper;
import com.lorroro.m.push.PushManager;

public class HwTokenHelper {
    public static void fetchToken(final Context context) {
        // Each call starts a new thread, so repeated calls can run at the same time and whichever
        // finishes last writes channelCode.
        new Thread() {
            @Override
            public void run() {
                try {
                    LogUtils.verbose(PushAttentionHelper.LOG_TAG, "申请token");
                    String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
                    String token = HmsInstanceId.getInstance(context).getToken(appId, "HCM");
                    // Only a non-empty token is stored and then bound; an empty one arrives via callback.
                    if (!TextUtils.isEmpty(token)) {
                        JApplication.getInstance().channelCode = token;
                        LogUtils.verbose(PushAttentionHelper.LOG_TAG, "firsthw\n" + token);
                        PushManager.bindPushToken();
                    }
                } catch (ApiException e) {
                    LogUtils.verbose(PushAttentionHelper.LOG_TAG, e.toString());
                }
            }
        }.start();
    }


    /**
     * Synchronous: runs the HMS delete on the calling thread, using the same app id lookup and
     * "HCM" scope as fetchToken so it targets the token fetched there.
     */
    public static void deleteToken(final Context context) {
        String appId = AGConnectServicesConfig.fromContext(context).getString("client/app_id");
        try {
            HmsInstanceId.getInstance(context).deleteToken(appId, "HCM");
        } catch (ApiException e) {
            e.printStackTrace();
        }

    }

}
