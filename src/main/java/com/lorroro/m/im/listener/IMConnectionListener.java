/*
 * Receives connection state changes: connecting, connected, and disconnected with a code.
 */
package com.lorroro.m.im.listener;

public interface IMConnectionListener {

    void onConnecting();

    void onConnected();

    void onDisconnected(int code);
}
