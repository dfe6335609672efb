/*
 * Stand-in for the Weibo SDK's WbShareCallback (com.sina.weibo.sdk; no registry that this build reaches serves it):
 * the outcome of a share.
 */
package com.sina.weibo.sdk.share;

public interface WbShareCallback {
    void onWbShareSuccess();

    void onWbShareCancel();

    void onWbShareFail();
}
