/*
 * Stand-in for the phone number auth SDK's operator auth object (a.a) (com.dorsarix.phonenumberauthsdk.gatewayauth; no registry
 * serves it). It has no operator gateway: each token request fails.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth.a;

import android.content.Context;

import com.dorsarix.phonenumberauthsdk.gatewayauth.TokenResultListener;
import com.dorsarix.phonenumberauthsdk.gatewayauth.model.VendorConfig;

public class a {
    /** Answer of a vendor config request. */
    public interface b {
        void a(VendorConfig config);

        void a(String errorMsg);
    }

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
