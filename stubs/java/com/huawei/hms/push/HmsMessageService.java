/*
 * Stand-in for HMS push's HmsMessageService (Huawei HMS; its artifacts are only on Huawei's own repository, which
 * this build does not reach): the service the app extends to hear messages
 * and tokens. m(id, e) and r(id, e) are names that code taken from a release build calls: the SDK's two
 * (String, Exception) callbacks, onSendError and onMessageDelivered, in an order that the code does not show.
 * No HMS core runs here: no token is issued and no message arrives.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onNewToken(String token) {
    }

    public void r(String messageId, Exception e) {
    }

    public void onMessageSent(String messageId) {
    }

    public void m(String messageId, Exception e) {
    }
}
