/*
 * Names four Android notification channels (content, interaction, instant message and
 * subscription), each by id, user-visible name and description;
 * PushManager.createNotificationChannels builds all four only on the OPPO channel.
 */
package com.lorroro.m.push;

import org.jetbrains.annotations.NotNull;

public final class PushChannelConfig {

    /**
     * Channel ids are the keys NotificationManager matches on, so changing one leaves the old
     * channel in place and creates a new one.
     */
    @NotNull
    public static final String SUBSCRIPTION_CHANNEL_ID = "101858";
    @NotNull
    public static final String SUBSCRIPTION_CHANNEL_NAME = "订阅消息";
    @NotNull
    public static final String SUBSCRIPTION_CHANNEL_DESC = "今日小事、盲盒订阅消息通知";

    @NotNull
    public static final String INSTANT_MESSAGE_CHANNEL_ID = "101857";
    @NotNull
    public static final String INSTANT_MESSAGE_CHANNEL_NAME = "即时消息";
    @NotNull
    public static final String INSTANT_MESSAGE_CHANNEL_DESC = "私信消息通知";

    @NotNull
    public static final String INTERACTION_CHANNEL_ID = "101856";
    @NotNull
    public static final String INTERACTION_CHANNEL_NAME = "互动消息通知";
    @NotNull
    public static final String INTERACTION_CHANNEL_DESC = "互动消息通知";

    @NotNull
    public static final String CONTENT_CHANNEL_ID = "101855";
    @NotNull
    public static final String CONTENT_CHANNEL_NAME = "内容资讯";
    @NotNull
    public static final String HOME_CONTENT_CHANNEL_DESC = "家居内容推荐";

}
