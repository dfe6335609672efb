/*
 * Stand-in for Getui's PushService (Getui push, com.getui; no registry that this build reaches serves it): the
 * service the app declares for the push connection.
 * No Getui push service runs here: no client id is issued and no message arrives.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
