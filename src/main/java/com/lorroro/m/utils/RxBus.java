package com.lorroro.m.utils;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.subjects.Subject;

/**
 * The older screens' event bus on RxJava: send posts an event to every screen that listens
 * through eventWith for its class.
 */
public class RxBus {

    private static final RxBus INSTANCE = new RxBus();

    private final Subject<Object> bus = PublishSubject.create().toSerialized();

    public static RxBus getRxBus() {
        return INSTANCE;
    }

    public void send(Object event) {
        bus.onNext(event);
    }

    public boolean hasObservers() {
        return bus.hasObservers();
    }

    public <T> Observable<T> eventWith(Class<T> eventType) {
        return bus.ofType(eventType);
    }
}
