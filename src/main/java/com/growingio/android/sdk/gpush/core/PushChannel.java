package com.growingio.android.sdk.gpush.core;

/**
 * 推送通道
 */
public enum PushChannel {
    // Xiaomi Channel
    XIAOMI("Xiaomi", "GPUSH_XIAOMI_APP_ID", "GPUSH_XIAOMI_APP_KEY"),
    HUAWEI("Huawei", "GPUSH_HUAWEI_APP_ID", ""),
    MEIZU("Meizu", "GPUSH_MEIZU_APP_ID", "GPUSH_MEIZU_APP_KEY");

    private final String mChannelName;
    private final String mAppIdName;
    private final String mAppKeyName;

    PushChannel(String channelName, String appIdName, String appKeyName) {
        mChannelName = channelName;
        mAppIdName = appIdName;
        mAppKeyName = appKeyName;
    }

    /**
     * 获取推送应用 ID 的键名
     *
     * @return app id name
     */
    public String getAppIdName() {
        return mAppIdName;
    }

    /**
     * 获取推送应用 KEY 的键名
     *
     * @return app key name
     */
    public String getAppKeyName() {
        return mAppKeyName;
    }

    /**
     * 获取推送通道名
     *
     * @return channel name
     */
    public String getChannelName() {
        return mChannelName;
    }

    /**
     * get channel name
     *
     * @return channel name
     */
    @Override
    public String toString() {
        return getChannelName();
    }
}
