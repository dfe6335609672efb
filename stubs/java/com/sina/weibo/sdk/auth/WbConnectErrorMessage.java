/*
 * Stand-in for the Weibo SDK's WbConnectErrorMessage (com.sina.weibo.sdk; no registry that this build reaches serves
 * it): why a sign-in failed.
 */
package com.sina.weibo.sdk.auth;

public class WbConnectErrorMessage {
    private final String errorCode;
    private final String errorMessage;

    public WbConnectErrorMessage(String errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
