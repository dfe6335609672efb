/*
 * Stand-in for Xiaomi push's MiPushClient (com.xiaomi.mipush.sdk; no registry that this build reaches serves it).
 * There is no Xiaomi push service here: registration never completes and no message arrives. Turning push on or
 * off reports a failure code; there is no registration id.
 */
package com.xiaomi.mipush.sdk;

import android.content.Context;

public class MiPushClient {
    /** The outcome of turning push on or off; 0 is success. */
    public static class CodeResult {
        private final long resultCode;

        CodeResult(long resultCode) {
            this.resultCode = resultCode;
        }

        public long getResultCode() {
            return resultCode;
        }
    }

    public interface UPSTurnCallBack {
        void onResult(CodeResult result);
    }

    public static void registerPush(Context context, String appId, String appKey) {
    }

    public static void turnOnPush(Context context, UPSTurnCallBack callBack) {
        callBack.onResult(new CodeResult(-1));
    }

    public static void turnOffPush(Context context, UPSTurnCallBack callBack) {
        callBack.onResult(new CodeResult(-1));
    }

    public static String getRegId(Context context) {
        return null;
    }

    public static void enablePush(Context context) {
    }

    public static void disablePush(Context context) {
    }

    public static void clearNotification(Context context) {
    }

    public static void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin,
                                     String category) {
    }

    public static void subscribe(Context context, String topic, String category) {
    }

    public static void unsubscribe(Context context, String topic, String category) {
    }

    public static void setAlias(Context context, String alias, String category) {
    }

    public static void unsetAlias(Context context, String alias, String category) {
    }

    public static void setUserAccount(Context context, String account, String category) {
    }

    public static void unsetUserAccount(Context context, String account, String category) {
    }
}
