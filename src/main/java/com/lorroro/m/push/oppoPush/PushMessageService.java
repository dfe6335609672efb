package com.lorroro.m.push.oppoPush;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.service.DataMessageCallbackService;

import g0.a_2;

/**
 * Data message callback service whose handling is left to the superclass.
 */
public class PushMessageService extends DataMessageCallbackService {

    @Override
    public IBinder onBind(Intent intent) {
        return super.onBind(intent);
    }


    @Override
    public void a(Context context, a_2 dataMessage) {
        super.a(context, dataMessage);

        dataMessage.a();
    }
}
