/*
 * Stand-in for the phone number auth SDK's operator auth object (b.a) (com.dorsarix.phonenumberauthsdk.gatewayauth; no registry
 * serves it). It has no operator gateway: each token request fails.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.b;

import android.content.Context;

import com.dorsarix.phonenumberauthsdk.gatewayauth.TokenResultListener;

public class a {

    private TokenResultListener listener;

    private a(TokenResultListener listener) {
        this.listener = listener;
    }

    public static a a(Context context, TokenResultListener listener, String accessId, String accessSecret, int authType) {
        return new a(listener);
    }

    public void a(String requestId) {
        if (listener != null) {
            listener.onTokenFailed("TokenFailedRet: no operator gateway");
        }
    }

    public void a(TokenResultListener listener) {
        this.listener = listener;
    }

    public void a() {
        listener = null;
    }
}
