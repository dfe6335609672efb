/*
 * Stand-in for the phone number auth SDK's token callback (com.dorsarix.phonenumberauthsdk.gatewayauth, the
 * gateway one-tap login SDK; no registry serves it): the SDK hands the operator's token, or the reason it failed.
 */
package com.dorsarix.phonenumberauthsdk.gatewayauth;

public interface TokenResultListener {
    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
