package com.lorroro.m.utils;

import com.lorroro.mobile.utils.SafeConsumer;

import io.reactivex.functions.Consumer;

/**
 * SafeConsumer under the name the screens use: runs onNext and hands its Exception to onError;
 * the static forms wrap an error consumer as SafeConsumer.wrapErrorConsumer does.
 */
public class ConsumerWrapper<T> extends SafeConsumer<T> {

    public ConsumerWrapper(Consumer<T> onNext, Consumer<Throwable> onError) {
        super(onNext, onError);
    }

    public static Consumer<Throwable> wrapError(Consumer<Throwable> next) {
        return wrapErrorConsumer(next);
    }

    public static Consumer<Throwable> onError(Consumer<Throwable> next) {
        return wrapErrorConsumer(next);
    }

    public static Consumer<Throwable> errorConsumer(Consumer<Throwable> next) {
        return wrapErrorConsumer(next);
    }

    public static Consumer<Throwable> errorHandler(Consumer<Throwable> next) {
        return wrapErrorConsumer(next);
    }

    public static Consumer<Throwable> wrap(Consumer<Throwable> next) {
        return wrapErrorConsumer(next);
    }
}
