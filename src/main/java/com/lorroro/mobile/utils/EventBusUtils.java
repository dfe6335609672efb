/*
 * Thin static wrappers over the default EventBus instance for posting events and for registering
 * or unregistering subscribers, with NoClassDefFoundError logged instead of thrown.
 */
package com.lorroro.mobile.utils;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

public class EventBusUtils {
    public static void postEvent(Object message) {
        EventBus.getDefault().post(message);
    }

    public static void registerSubscriber(Object subscriber) {
        try {
            // Checking first keeps a repeat call away from register, which EventBus rejects for a
            // subscriber that is already registered.
            if (!EventBus.getDefault().isRegistered(subscriber)) {
                EventBus.getDefault().register(subscriber);
            }
        } catch (NoClassDefFoundError e) {
            Logger.e(e, "Subscribing to event bus");
        }
    }

    public static void unregisterSubscriber(Object subscriber) {
        try {
            EventBus.getDefault().unregister(subscriber);
        } catch (NoClassDefFoundError e) {
            Logger.e(e, "Unsubscribing to event bus");
        }
    }
}
