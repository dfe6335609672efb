/*
 * Stand-in for the Weibo SDK's AsyncWeiboRunner (com.sina.weibo.sdk; no registry that this build reaches serves it).
 * Sign-in and share through Weibo are not available here: nobody is signed in and nothing is shared. A Weibo open
 * API call
 * fails at once, as it would without a signed-in user.
 */
package com.sina.weibo.sdk.net;

import android.content.Context;

import com.sina.weibo.sdk.exception.WeiboException;

public class AsyncWeiboRunner {
    public AsyncWeiboRunner(Context context) {
    }

    public void requestAsync(String url, WeiboParameters params, String httpMethod, RequestListener listener) {
        listener.onWeiboException(new WeiboException("Weibo API is not available: " + url));
    }
}
