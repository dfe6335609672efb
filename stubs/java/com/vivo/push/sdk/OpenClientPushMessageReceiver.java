/*
 * Stand-in for vivo push's OpenClientPushMessageReceiver (com.vivo.push; no registry that this build reaches serves
 * it): the receiver the app extends to
 * hear its registration id and notification taps. No vivo push service runs here, so neither comes.
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.vivo.push.model.UPSNotificationMessage;

public abstract class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }

    public void onNotificationMessageClicked(Context context, UPSNotificationMessage message) {
    }
}
