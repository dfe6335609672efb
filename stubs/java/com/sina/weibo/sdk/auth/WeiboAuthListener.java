/*
 * Stand-in for the Weibo SDK's older WeiboAuthListener (com.sina.weibo.sdk; no registry that this build reaches
 * serves it): the outcome of a sign-in or of a
 * share that needed one.
 */
package com.sina.weibo.sdk.auth;

import android.os.Bundle;

import com.sina.weibo.sdk.exception.WeiboException;

public interface WeiboAuthListener {
    void onComplete(Bundle values);

    void onWeiboException(WeiboException e);

    void onCancel();
}
