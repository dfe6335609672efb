/*
 * Stand-in for the Weibo SDK's older WeiboShareSDK (com.sina.weibo.sdk; no registry that this build reaches serves
 * it). Sign-in and share through Weibo are not available here: nobody is signed in and nothing is shared. A share is
 * refused
 * at once and the listener hears why.
 */
package com.sina.weibo.sdk.api.share;

import android.app.Activity;
import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.auth.WeiboAuthListener;
import com.sina.weibo.sdk.exception.WeiboException;

public class WeiboShareSDK {
    public static IWeiboShareAPI createWeiboAPI(Context context, String appKey) {
        return new IWeiboShareAPI() {
            @Override
            public boolean registerApp() {
                return false;
            }

            @Override
            public boolean sendRequest(Activity activity, SendMultiMessageToWeiboRequest request, AuthInfo authInfo,
                                       String token, WeiboAuthListener listener) {
                listener.onWeiboException(new WeiboException("Weibo share is not available"));
                return false;
            }
        };
    }
}
