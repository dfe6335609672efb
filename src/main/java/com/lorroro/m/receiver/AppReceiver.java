/*
 * Shows the string in a broadcast's toast extra as a toast, after reporting every received
 * broadcast to the GrowingIO agent.
 */
package com.lorroro.m.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.growingio.android.sdk.autoburry.VdsAgent;
import com.lorroro.lib.utils.ToastUtil;

public class AppReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        VdsAgent.onBroadcastReceiver(this, context, intent);
        // Broadcasts without that extra are only reported.
        if (intent.hasExtra("toast")) {
            ToastUtil.showToastText(context, intent.getStringExtra("toast"));
        }
    }
}
