/*
 * Every static method here passes its argument straight to the inherited wrapErrorConsumer and
 * returns what that gives back, so all thirteen forms behave alike and picking one name over
 * another changes nothing. The class adds no state or behaviour of its own to the superclass; it
 * only puts the type under this package.
 */
package com.lorroro.m.utils;

import io.reactivex.functions.Consumer;

/**
 * com.lorroro.mobile.utils.SafeConsumer under the app's package, as the screens import it: runs onNext
 * and hands its Exception to onError; each static form wraps an error consumer as wrapErrorConsumer does.
 */
public class SafeConsumer<T> extends com.lorroro.mobile.utils.SafeConsumer<T> {

    /**
     * Hands both consumers to the superclass unchanged; what happens on a null consumer is decided
     * there.
     */
    public SafeConsumer(Consumer<T> onNext, Consumer<Throwable> onError) {
        super(onNext, onError);
    }

    /**
     * The same call as every other static form below: one line that delegates to
     * wrapErrorConsumer, with no extra checks.
     */
    public static Consumer<Throwable> errorConsumer(Consumer<Throwable> next) {
        return wrapErrorConsumer(next);
    }

    public static Consumer<Throwable> wrapError(Consumer<Throwable> next) {
        return wrapErrorConsumer(next);
    }

    public static Consumer<Throwable> onError(Consumer<Throwable> next) {
        return wrapErrorConsumer(next);
    }

    public static Consumer<Throwable> ofError(Consumer<Throwable> next) {
        return wrapErrorConsumer(next);
    }

    public static Consumer<Throwable> errorHandler(Consumer<Throwable> next) {
        return wrapErrorConsumer(next);
    }

    public static Consumer<Throwable> wrap(Consumer<Throwable> next) {
        return wrapErrorConsumer(next);
    }

    public static Consumer<Throwable> error(Consumer<Throwable> next) {
        return wrapErrorConsumer(next);
    }

    public static Consumer<Throwable> safe(Consumer<Throwable> next) {
        return wrapErrorConsumer(next);
    }

    public static Consumer<Throwable> withErrorHandler(Consumer<Throwable> next) {
        return wrapErrorConsumer(next);
    }

    public static Consumer<Throwable> just(Consumer<Throwable> next) {
        return wrapErrorConsumer(next);
    }

    public static Consumer<Throwable> of(Consumer<Throwable> next) {
        return wrapErrorConsumer(next);
    }

    public static Consumer<Throwable> create(Consumer<Throwable> next) {
        return wrapErrorConsumer(next);
    }

    public static Consumer<Throwable> createErrorConsumer(Consumer<Throwable> next) {
        return wrapErrorConsumer(next);
    }
}
