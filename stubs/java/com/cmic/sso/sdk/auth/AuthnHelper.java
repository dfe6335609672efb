/*
 * Stand-in for the one-tap login SDK's AuthnHelper (China Mobile one-tap login SDK, com.cmic.sso.sdk; no registry
 * that this build reaches serves it). One-tap login needs the carrier's
 * gateway, which this host does not have: the network type names no carrier, and every number or token
 * request answers (on the main thread) with a failure resultCode, so the app falls back to its other logins.
 */
package com.cmic.sso.sdk.auth;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cmic.sso.sdk.view.AuthThemeConfig;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {
    private static AuthnHelper instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    public JSONObject getNetworkType(Context context) {
        JSONObject json = new JSONObject();
        try {
            json.put("networkType", "0");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return json;
    }

    public void getPhoneInfo(String appId, String appKey, TokenListener listener, int requestCode) {
        fail(listener, requestCode);
    }

    public void loginAuth(String appId, String appKey, TokenListener listener, int requestCode) {
        fail(listener, requestCode);
    }

    public void setAuthThemeConfig(AuthThemeConfig config) {
    }

    /** The login page is never shown, so there is nothing to close. */
    public void quitAuthActivity() {
    }

    private void fail(final TokenListener listener, final int requestCode) {
        final JSONObject result = new JSONObject();
        try {
            result.put("resultCode", "200010");
            result.put("desc", "one-tap login is not available");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onGetTokenComplete(requestCode, result);
            }
        });
    }
}
