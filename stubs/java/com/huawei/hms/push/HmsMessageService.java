/*
 * Stand-in for HMS push's HmsMessageService (Huawei HMS; its artifacts are only on Huawei's own repository, which
 * this build does not reach): the service the app extends to hear messages
 * and tokens. The one-letter names are those that code taken from a release build calls: n(message) =
 * message received, p(token) = new token, r(token, e) = token error, o(id) = message sent, m(id, e) = send error.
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

    public void n(RemoteMessage message) {
    }

    public void p(String token) {
    }

    public void r(String token, Exception e) {
    }

    public void o(String messageId) {
    }

    public void m(String messageId, Exception e) {
    }
}
