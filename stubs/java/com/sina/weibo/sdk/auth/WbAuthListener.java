/*
 * Stand-in for the Weibo SDK's WbAuthListener (com.sina.weibo.sdk; no registry that this build reaches serves it):
 * the outcome of a sign-in.
 */
package com.sina.weibo.sdk.auth;

public interface WbAuthListener {
    void onSuccess(Oauth2AccessToken token);

    void cancel();

    void onFailure(WbConnectErrorMessage errorMessage);
}
