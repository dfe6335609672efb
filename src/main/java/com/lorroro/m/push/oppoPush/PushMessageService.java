/*
 * Bound service that receives OPPO data messages. It keeps the superclass behaviour for binding
 * and message handling, then makes one more call on each received message.
 */
package com.lorroro.m.push.oppoPush;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;
import com.heytap.msp.push.service.DataMessageCallbackService;

public class PushMessageService extends DataMessageCallbackService {

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }


    @Override
    public void processMessage(Context context, DataMessage dataMessage) {
        super.processMessage(context, dataMessage);

        dataMessage.a();
    }
}
