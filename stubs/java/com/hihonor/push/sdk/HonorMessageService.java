/*
 * Stand-in for Honor push's HonorMessageService (com.hihonor.push.sdk; no registry that this build reaches serves
 * it): the service the app extends to receive
 * messages and new tokens (e(message), f(token): the names that code taken from a release build calls).
 * No Honor push service runs here, so neither arrives.
 */
package com.hihonor.push.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import l0.d_2;

public abstract class HonorMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void e(d_2 message) {
    }

    public void f(String token) {
    }
}
