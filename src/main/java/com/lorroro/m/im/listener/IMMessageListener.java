/*
 * Receives message events: start and finish signals, each received Message, and failures reported
 * as text.
 */
package com.lorroro.m.im.listener;

import com.lorroro.m.im.bean.Message;

import org.jetbrains.annotations.NotNull;

public interface IMMessageListener {

    void onStart();

    void onFinish2();

    void onMessageReceived(@NotNull Message msg) throws InterruptedException;

    void onMessageFailed(@NotNull String error);
}
