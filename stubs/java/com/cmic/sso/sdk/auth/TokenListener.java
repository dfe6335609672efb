/*
 * Stand-in for the one-tap login SDK's TokenListener (China Mobile one-tap login SDK, com.cmic.sso.sdk; no registry
 * that this build reaches serves it): the answer to a number or token
 * request, as JSON with a resultCode ("103000" = success).
 */
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(int requestCode, JSONObject result);
}
