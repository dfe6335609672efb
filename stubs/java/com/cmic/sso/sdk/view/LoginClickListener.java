/*
 * Stand-in for the one-tap login SDK's LoginClickListener (China Mobile one-tap login SDK, com.cmic.sso.sdk; no
 * registry that this build reaches serves it): the login button of its page was tapped.
 */
package com.cmic.sso.sdk.view;

import android.content.Context;

import org.json.JSONObject;

public interface LoginClickListener {
    void onLoginClickStart(Context context, JSONObject json);

    void onLoginClickComplete(Context context, JSONObject json);
}
