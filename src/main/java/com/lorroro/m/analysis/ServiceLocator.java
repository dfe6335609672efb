package com.lorroro.m.analysis;

import com.lorroro.analysis.analysis.AnalysisProxyFactory;

/**
 * Hands out the statistics services that screens call (AnalyticsService, ActionTracker, ...): one cached proxy per
 * interface, whose calls each become one upload (AnalysisProxyFactory).
 */
public class ServiceLocator {

    public static <T> T get(Class<T> service) {
        return AnalysisProxyFactory.create(service);
    }

    public static <T> T getService(Class<T> service) {
        return get(service);
    }

    public static <T> T create(Class<T> service) {
        return get(service);
    }

    public static <T> T of(Class<T> service) {
        return get(service);
    }
}
