/*
 * Wraps MiPushClient for alias, account, topic, accept-time, notification clearing and
 * registration-id lookup, and passes a null category to the alias, account, topic and time calls.
 * Only setAlias is static, so the other methods need an instance.
 */
package com.lorroro.m.push.xmPush;

import android.content.Context;

import com.xiaomi.mipush.sdk.MiPushClient;

public class XmPushUtils {

    /**
     * PushUtils passes an empty id here to clear the Xiaomi binding.
     */
    public static void setAlias(Context context, String id) {
        MiPushClient.setAlias(context, id, null);
    }

    public void unSetAlias(Context context, String alias) {
        MiPushClient.unsetAlias(context, alias, null);
    }

    public void setAccount(Context context, String account) {
        MiPushClient.setUserAccount(context, account, null);
    }

    public void unSetAccount(Context context, String account) {
        MiPushClient.unsetUserAccount(context, account, null);
    }

    public void subscribeTopic(Context context, String id) {
        MiPushClient.subscribe(context, id, null);
    }

    public void unSubscribeTopic(Context context, String topic) {
        MiPushClient.unsubscribe(context, topic, null);
    }

    /**
     * The start and end hour and minute form the daily window in which pushes are shown, and they
     * are passed to MiPushClient unchanged.
     */
    public void setAcceptTime(Context context, int startHour, int startMin, int endHour, int endMin) {

        MiPushClient.setAcceptTime(context, startHour, startMin, endHour, endMin, null);
    }
    public void clearXmNotification(Context context){
        MiPushClient.clearNotification(context);
    }

    public   String getRegld(Context context) {
          return  MiPushClient.getRegId(context);
    }

}
