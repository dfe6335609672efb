/*
 * Reports an operation's progress with status text, then success or a coded error.
 */
package com.lorroro.m.im.listener;

import org.jetbrains.annotations.NotNull;

public interface IMCallBack {
    void onProgress(int progress, @NotNull String status);
    void onSuccess();
    void onError(int code, @NotNull String error);
}
