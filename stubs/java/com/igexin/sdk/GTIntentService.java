/*
 * Stand-in for Getui's GTIntentService (Getui push, com.getui; no registry that this build reaches serves it): the
 * service the app extends to hear messages,
 * notifications, its client id and state. No Getui push service runs here: no client id is issued and no message
 * arrives.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

public abstract class GTIntentService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void processOnHandleIntent(Context context, Intent intent) {
    }

    public void onReceiveMessageData(Context context, GTTransmitMessage message) {
    }

    public void onNotificationMessageArrived(Context context, GTNotificationMessage message) {
    }

    public void onNotificationMessageClicked(Context context, GTNotificationMessage message) {
    }

    public void onReceiveClientId(Context context, String clientId) {
    }

    public void onReceiveOnlineState(Context context, boolean online) {
    }

    public void onReceiveCommandResult(Context context, GTCmdMessage message) {
    }

    public void onReceiveDeviceToken(Context context, String token) {
    }
}
