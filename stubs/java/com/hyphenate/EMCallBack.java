/* A stand-in for the Hyphenate IM SDK's callback (no registry serves the SDK). */
package com.hyphenate;

public interface EMCallBack {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
