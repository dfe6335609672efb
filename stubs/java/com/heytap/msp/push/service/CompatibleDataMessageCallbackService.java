/*
 * Stand-in for OPPO/HeyTap push's CompatibleDataMessageCallbackService (com.heytap.msp.push; no registry that this
 * build reaches serves it): the service the app extends to
 * receive data messages.
 * No HeyTap push service runs here, so none arrive.
 */
package com.heytap.msp.push.service;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.heytap.msp.push.mode.DataMessage;

public class CompatibleDataMessageCallbackService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processMessage(Context context, DataMessage message) {
    }
}
