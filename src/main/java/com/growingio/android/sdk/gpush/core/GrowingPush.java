package com.growingio.android.sdk.gpush.core;

import android.content.Context;

import com.growingio.android.sdk.gpush.core.config.GPushConfig;

public final class GrowingPush {

    /**
     * 注册推送能力
     *
     * @param context    上下文
     * @param pushConfig 推送配置，为空时使用默认配置
     */
    public static void registerPush(Context context, GPushConfig pushConfig) {
        GPushManager.getInstance().registerPush(context, pushConfig);
    }

    /**
     * 停用推送功能
     */
    public static void unRegisterPush() {
        GPushManager.getInstance().unRegister();
    }

    /**
     * 当前 SDK 版本
     *
     * @return 版本号
     */
    public static String sdkVersion() {
        return "0.3.2";
    }
}
