/*
 * Stand-in for the GrowingIO push SDK's receiver callbacks (GPush core); no registry that this build reaches serves it.
 */
package com.growingio.android.sdk.gpush.core;

import android.content.Context;

import com.growingio.android.sdk.gpush.core.message.GPushMessage;

public interface IPushReceiver {
    void onRegister(Context context, PushChannel pushChannel, String pushToken);

    void onUnregister(Context context);

    void onNotificationMessageClicked(Context context, GPushMessage pushMessage);
}
