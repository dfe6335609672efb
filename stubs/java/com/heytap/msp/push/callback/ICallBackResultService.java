/*
 * Stand-in for OPPO/HeyTap push's ICallBackResultService (com.heytap.msp.push; no registry that this build reaches
 * serves it): the outcome of push commands.
 */
package com.heytap.msp.push.callback;

public interface ICallBackResultService {
    void onUnRegister(int responseCode);

    void onGetNotificationStatus(int code, int status);

    void onGetPushStatus(int code, int status);

    void onSetPushTime(int code, String message);

    void onRegister(int responseCode, String registerId);

    void onError(int code, String message);
}
