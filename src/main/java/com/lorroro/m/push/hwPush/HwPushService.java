/*
 * Handles Huawei HMS push callbacks: message data is logged, and a refreshed non-empty token
 * replaces JApplication's channelCode. Unlike the token path in HwTokenHelper, this handler does
 * not call PushManager.bindPushToken, so here the new value is only stored and logged. The other
 * overrides delegate to the superclass.
 */
package com.lorroro.m.push.hwPush;

import android.text.TextUtils;

import com.huawei.hms.push.HmsMessageService;
import com.huawei.hms.push.RemoteMessage;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.push.PushAttentionHelper;

public class HwPushService extends HmsMessageService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        // Precondition: remoteMessage is non-null, since it is dereferenced without a check.
        String data = remoteMessage.getData();

        LogUtils.verbose(PushAttentionHelper.LOG_TAG, data);
    }

    @Override
    public void onNewToken(String s) {
        super.onNewToken(s);
        if (!TextUtils.isEmpty(s)) {
            JApplication.getInstance().channelCode = s;

            LogUtils.verbose(PushAttentionHelper.LOG_TAG, "newhw\n" + s);
        }

    }

    @Override
    public void r(String s, Exception e) {
        super.r(s, e);
    }

    @Override
    public void onMessageSent(String s) {
        super.onMessageSent(s);
    }

    @Override
    public void m(String s, Exception e) {
        super.m(s, e);
    }


}
