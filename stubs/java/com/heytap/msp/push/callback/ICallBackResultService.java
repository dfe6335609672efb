/*
 * Stand-in for OPPO/HeyTap push's ICallBackResultService (com.heytap.msp.push; no registry that this build reaches
 * serves it): the outcome of push commands.
 * The one-letter names are those that code taken from a release build calls: a(code) = unregistered,
 * b/c(code, status) = push and notification status, d(code, message) = set push time, e(code, id) = registered.
 */
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void a(int responseCode);

    void b(int code, int status);

    void c(int code, int status);

    void d(int code, String message);

    void e(int responseCode, String registerId);

    void onError(int code, String message);
}
