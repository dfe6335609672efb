package com.lorroro.mobile.utils;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    public static void postEvent(Object message) {
        EventBus.getDefault().post(message);
    }

    public static void registerSubscriber(Object obj) {
        try {
            if (!EventBus.getDefault().isRegistered(obj)) {
                EventBus.getDefault().register(obj);
            }
        } catch (NoClassDefFoundError e) {
            Logger.e(e, "Subscribing to event bus");
        }
    }

    public static void unregisterSubscriber(Object obj) {
        try {
            EventBus.getDefault().unregister(obj);
        } catch (NoClassDefFoundError e) {
            Logger.e(e, "Unsubscribing to event bus");
        }
    }
}
