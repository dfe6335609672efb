/*
 * Stand-in for the Weibo SDK's RequestListener (com.sina.weibo.sdk; no registry that this build reaches serves it):
 * the answer of a Weibo open API call.
 */
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {
    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
