/*
 * Stand-in for Honor push's HonorPushCallback (com.hihonor.push.sdk; no registry that this build reaches serves it):
 * the outcome of a push request.
 */
package com.hihonor.push.sdk;

public interface HonorPushCallback<T> {
    void onSuccess(T result);

    void onFailure(int code, String message);
}
