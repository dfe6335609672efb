/*
 * Variant of the OPPO data-message service built on the SDK's compatible callback base class.
 * After the superclass processes a message, its content string is logged at info level under the
 * shared push tag. No other handling of the payload happens here.
 */
package com.lorroro.m.push.oppoPush.old;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.CompatibleDataMessageCallbackService;
import com.lorroro.base.utils.LogUtils;
import com.lorroro.m.push.PushAttentionHelper;

public class PushMessageServiceOld extends CompatibleDataMessageCallbackService {
    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }


    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);

        String data = dataMessage.getContent();
        LogUtils.info(PushAttentionHelper.LOG_TAG, "oppoApp消息内容" + data);
    }
}
