/*
 * Stand-in for the Weibo SDK's SsoHandler (com.sina.weibo.sdk; no registry that this build reaches serves it).
 * Sign-in and share through Weibo are not available here: nobody is signed in and nothing is shared. A sign-in fails
 * at once with
 * that reason.
 */
package com.sina.weibo.sdk.auth.sso;

import android.app.Activity;
import android.content.Intent;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WbAuthListener;
import com.sina.weibo.sdk.auth.WbConnectErrorMessage;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class SsoHandler {
    static final String UNAVAILABLE = "Weibo sign-in is not available";

    public SsoHandler(Activity activity) {
    }

    public SsoHandler(Activity activity, AuthInfo authInfo) {
    }

    public void authorize(WbAuthListener listener) {
        listener.onFailure(new WbConnectErrorMessage("-1", UNAVAILABLE));
    }

    public void authorize(WeiboAuthListener listener) {
        listener.onWeiboException(new WeiboException(UNAVAILABLE));
    }

    /** No Weibo screen is ever started, so no result comes back to hand on. */
    public void authorizeCallBack(int requestCode, int resultCode, Intent data) {
    }
}
