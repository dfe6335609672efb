/* A stand-in for the Hyphenate IM SDK's connection listener (no registry serves the SDK). */
package com.hyphenate;

public interface EMConnectionListener {
    void onConnected();

    void onDisconnected(int errorCode);
}
