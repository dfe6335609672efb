/*
 * Thin wrappers over the default EventBus. register skips subscribers that are already registered,
 * because EventBus throws on a duplicate registration. register and unregister log a
 * NoClassDefFoundError instead of throwing it, while post passes straight through.
 */
package com.lorroro.m.utils;

import com.orhanobut.logger.Logger;

import org.greenrobot.eventbus.EventBus;

@SuppressWarnings("unused")
public class HhzBusHelper {
    public static void register(Object subscriber) {
        try {
            if (!EventBus.getDefault().isRegistered(subscriber)) {
                EventBus.getDefault().register(subscriber);
            }
        } catch (NoClassDefFoundError e) {
            Logger.e(e, "Subscribing to event bus");
        }
    }

    public static void unregister(Object subscriber) {
        try {
            EventBus.getDefault().unregister(subscriber);
        } catch (NoClassDefFoundError e) {
            Logger.e(e, "Unsubscribing to event bus");
        }
    }

    public static void post(Object event) {
        EventBus.getDefault().post(event);
    }
}
