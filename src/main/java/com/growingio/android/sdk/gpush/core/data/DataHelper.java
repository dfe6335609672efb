/*
 * Stores the push channel name, push token and notification flag in one private SharedPreferences
 * file, through static methods shared by the whole process. init must run before any other method,
 * because every read and write goes through the preferences object it sets.
 */
package com.growingio.android.sdk.gpush.core.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.growingio.android.sdk.gpush.core.PushChannel;

/**
 * 推送信息存储
 */
public class DataHelper {
    private static SharedPreferences sSharedPreferences;

    private static final String SP_NAME = "growing_push_data";
    // KEY
    private static final String KEY_PUSH_CHANNEL = "GROWING_PUSH_CHANNEL";
    private static final String KEY_PUSH_TOKEN = "GROWING_PUSH_TOKEN";
    private static final String KEY_NOTIFICATION_ENABLED = "GROWING_NOTIFICATION_ENABLED";

    /**
     * 初始化
     *
     * @param context 上下文
     */
    public static void init(Context context) {
        sSharedPreferences = context.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Client token & channel saving
     *
     * @param token token
     */
    public static void savePushToken(PushChannel channel, String token, boolean areNotificationsEnabled) {
        // An empty token is ignored, so a previously saved channel and token stay in place.
        if (TextUtils.isEmpty(token)) {
            return;
        }
        // The three values go in one edit, so readers see the channel, token and flag change
        // together; apply writes to disk in the background.
        sSharedPreferences.edit()
                .putString(KEY_PUSH_CHANNEL, channel.getChannelName())
                .putString(KEY_PUSH_TOKEN, token)
                .putBoolean(KEY_NOTIFICATION_ENABLED, areNotificationsEnabled)
                .apply();
    }

    /**
     * 清除 push channel 和 push token
     */
    public static void clearPushToken() {
        // The notification flag is kept and only the channel and token are removed, so both
        // getters return empty strings afterwards.
        sSharedPreferences.edit()
                .remove(KEY_PUSH_CHANNEL)
                .remove(KEY_PUSH_TOKEN)
                .apply();
    }

    /**
     * 获取 push channel
     *
     * @return 空字符串或者通道名
     */
    public static String getPushChannel() {
        // The empty default lets callers such as GPushManager treat a missing value and an empty
        // one alike with TextUtils.isEmpty.
        return sSharedPreferences.getString(KEY_PUSH_CHANNEL, "");
    }

    /**
     * 获取 push token
     *
     * @return 空字符串或者推送 token
     */
    public static String getPushToken() {
        return sSharedPreferences.getString(KEY_PUSH_TOKEN, "");
    }

    /**
     * 通知是否开启，默认为 true
     *
     * @return notification enabled
     */
    public static boolean isNotificationEnabled() {
        return sSharedPreferences.getBoolean(KEY_NOTIFICATION_ENABLED, true);
    }
}
