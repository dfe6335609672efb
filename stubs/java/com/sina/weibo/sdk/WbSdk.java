/*
 * Stand-in for the Weibo SDK's WbSdk (com.sina.weibo.sdk; no registry that this build reaches serves it). Sign-in
 * and share through Weibo are not available here: nobody is signed in and nothing is shared.
 */
package com.sina.weibo.sdk;

import android.content.Context;

import com.sina.weibo.sdk.auth.AuthInfo;

public class WbSdk {
    public static void install(Context context, AuthInfo authInfo) {
    }
}
