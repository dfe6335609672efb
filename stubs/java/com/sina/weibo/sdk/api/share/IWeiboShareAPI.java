/*
 * Stand-in for the Weibo SDK's older IWeiboShareAPI (com.sina.weibo.sdk; no registry that this build reaches serves
 * it): register with the Weibo app and send it a share.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;

public interface IWeiboShareAPI {
    boolean registerApp();

    boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo, String token,
                        WeiboAuthListener listener);
}
