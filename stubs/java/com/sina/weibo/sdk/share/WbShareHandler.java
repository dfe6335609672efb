/*
 * Stand-in for the Weibo SDK's WbShareHandler (com.sina.weibo.sdk; no registry that this build reaches serves it).
 * Sign-in and share through Weibo are not available here: nobody is signed in and nothing is shared. A share fails
 * at once:
 * an activity that is the WbShareCallback hears onWbShareFail.
 */
package com.sina.weibo.sdk.share;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.api.WeiboMultiMessage;

public class WbShareHandler {
    private final Activity activity;

    public WbShareHandler(Activity activity) {
        this.activity = activity;
    }

    public boolean registerApp() {
        return false;
    }

    public void shareMessage(WeiboMultiMessage message, boolean onlyClient) {
        if (activity instanceof WbShareCallback) {
            ((WbShareCallback) activity).onWbShareFail();
        }
    }

    /** No Weibo screen is ever started, so no result comes back to report. */
    public void doResultIntent(Intent data, WbShareCallback callback) {
    }
}
