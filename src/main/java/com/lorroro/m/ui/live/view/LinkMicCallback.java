/*
 * Two-method callback that reports success or failure and carries no result data.
 */
package com.lorroro.m.ui.live.view;

public interface LinkMicCallback {
    void onSuccess();
    void onError();
}
