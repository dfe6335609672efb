/*
 * Stand-in for Honor push's HonorMessageService (com.hihonor.push.sdk; no registry that this build reaches serves
 * it): the service the app extends to receive
 * messages and new tokens.
 * No Honor push service runs here, so neither arrives.
 */
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public abstract class HonorMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(HonorPushDataMsg message) {
    }

    public void onNewToken(String token) {
    }
}
