/*
 * Stand-in for Getui's PushManager (Getui push, com.getui; no registry that this build reaches serves it). No Getui
 * push service runs here: no client id is issued and no message arrives.
 */
package com.igexin.sdk;

import android.content.Context;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, Class<?> pushService) {
    }

    public void registerPushIntentService(Context context, Class<?> intentService) {
    }

    public String getClientid(Context context) {
        return null;
    }
}
