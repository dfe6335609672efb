package com.lorroro.mobile.utils;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    public static void postEvent(Object message) {
        EventBus.f().q(message);
    }

    public static void registerSubscriber(Object obj) {
        try {
            if (!EventBus.f().o(obj)) {
                EventBus.f().v(obj);
            }
        } catch (NoClassDefFoundError e) {
            Logger.e(e, "Subscribing to event bus");
        }
    }

    public static void unregisterSubscriber(Object obj) {
        try {
            EventBus.f().A(obj);
        } catch (NoClassDefFoundError e) {
            Logger.e(e, "Unsubscribing to event bus");
        }
    }
}
