/*
 * Thin wrapper over MiPushClient: each method forwards its arguments to the matching SDK call,
 * passing null as the trailing argument where the SDK takes one. Registration id lookup,
 * enable/disable and account/alias setting are static; the other methods need an XmPushHelper
 * instance even though it holds no state.
 */
package com.lorroro.m.push.xmPush;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

public class XmPushHelper {


    public static String getRegId(Context context) {
        return MiPushClient.getRegId(context);
    }

    /**
     * The hours and minutes define the daily window in which pushes are accepted, and they go to
     * the SDK without any range check.
     */
    public void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin) {
        MiPushClient.setAcceptTime(context, startHour, startMin, endHour, endMin, null);
    }

    /**
     * subscribe and subscribeToTopic make the same call.
     */
    public void subscribe(Context context, String topic) {
        MiPushClient.subscribe(context, topic, null);
    }

    public void unsetUserAccount(Context context, String account) {
        MiPushClient.unsetUserAccount(context, account, null);
    }

    public void unsetAlias(Context context, String alias) {
        MiPushClient.unsetAlias(context, alias, null);
    }

    public void subscribeToTopic(Context context, String topic) {
        MiPushClient.subscribe(context, topic, null);
    }




    public static void setUserAccount(Context context, String account) {
        MiPushClient.setUserAccount(context, account, null);
    }

    public static void setAlias(Context context, String alias) {
        MiPushClient.setAlias(context, alias, null);
    }

    public static void enablePush(Context context) {
        MiPushClient.enablePush(context);
    }

    public static void disablePush(Context context) {
        MiPushClient.disablePush(context);
    }


    public void clearNotification(Context context) {
        MiPushClient.clearNotification(context);
    }

    /**
     * Same lookup as the static getRegId, but reached through an instance.
     */
    public String fetchRegId(Context context) {
        return MiPushClient.getRegId(context);
    }
}
