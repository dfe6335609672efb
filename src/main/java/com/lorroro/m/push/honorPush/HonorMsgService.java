package com.lorroro.m.push.honorPush;

import android.text.TextUtils;

import com.hihonor.push.sdk.HonorMessageService;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.m.app.JApplication;
import com.lorroro.m.push.PushAttentionHelper;
import com.lorroro.m.push.PushManager;

import l0.d_2;

import org.jetbrains.annotations.Nullable;

public final class HonorMsgService extends HonorMessageService {

    @Override
    public void e(@Nullable d_2 hcmMessage) {
        super.e(hcmMessage);
        // Logs null for a null message instead of dereferencing it.
        LogUtils.verbose(PushAttentionHelper.LOG_TAG, hcmMessage != null ? hcmMessage.a() : null);
    }

    @Override
    public void f(@Nullable String token) {
        super.f(token);
        // Null or empty tokens are dropped, so nothing is stored or bound for them.
        if (!TextUtils.isEmpty(token)) {
            JApplication.getInstance().deviceCodeD = token;
            LogUtils.verbose(PushAttentionHelper.LOG_TAG, "newhonor\n" + token);
            PushManager.bindPushToken();
        }
    }
}
