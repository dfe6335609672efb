/*
 * Receives Honor push callbacks: incoming data messages are only logged, while a new non-empty
 * token is saved on the application object as deviceCodeD and PushManager.bindPushToken is then
 * called to register it. Both callbacks call the superclass first and accept null input.
 */
package com.lorroro.m.push.honorPush;

import android.text.TextUtils;

import com.hihonor.push.sdk.HonorMessageService;
import com.hihonor.push.sdk.HonorPushDataMsg;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.push.PushAttentionHelper;
import com.lorroro.m.push.PushManager;

import org.jetbrains.annotations.Nullable;

public final class HonorMsgService extends HonorMessageService {

    @Override
    public void onMessageReceived(@Nullable HonorPushDataMsg hcmMessage) {
        super.onMessageReceived(hcmMessage);
        LogUtils.verbose(PushAttentionHelper.LOG_TAG, hcmMessage != null ? hcmMessage.getData() : null);
    }

    @Override
    public void onNewToken(@Nullable String token) {
        super.onNewToken(token);
        // TextUtils.isEmpty treats null and "" alike, so neither one overwrites a stored token or
        // triggers a bind.
        if (!TextUtils.isEmpty(token)) {
            JApplication.getInstance().deviceCodeD = token;
            LogUtils.verbose(PushAttentionHelper.LOG_TAG, "newhonor\n" + token);
            PushManager.bindPushToken();
        }
    }
}
