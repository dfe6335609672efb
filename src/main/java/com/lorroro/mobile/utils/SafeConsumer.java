/*
 * Wraps RxJava consumers so that an exception thrown while handling a value goes to an error
 * consumer instead of escaping accept. wrapErrorConsumer builds an error consumer that logs the
 * message and forwards a converted error.
 */
package com.lorroro.mobile.utils;

import com.orhanobut.logger.Logger;

import io.reactivex.functions.Consumer;

public class SafeConsumer<T> implements Consumer<T> {

    private Consumer<T> onNextConsumer;
    private Consumer<Throwable> onErrorConsumer;

    public SafeConsumer(Consumer<T> onNext, Consumer<Throwable> onError) {
        this.onNextConsumer = onNext;
        this.onErrorConsumer = onError;
    }

    private static void logAndForwardError(Consumer next, Throwable throwable) throws Exception {
        Logger.t("impossible").e(throwable.getMessage());
        // When next is null the error is only logged.
        if (next != null) {
            next.accept(ErrorUtils.toUserException(throwable));
        }
    }

    public static final Consumer<Throwable> wrapErrorConsumer(Consumer<Throwable> next) {
        return throwable -> logAndForwardError(next, throwable);
    }

    @Override
    public void accept(T t) throws Exception {
        try {
            onNextConsumer.accept(t);
        } catch (Exception e) {
            // Only Exception is caught, so an Error thrown by the value handler still leaves
            // accept.
            onErrorConsumer.accept(e);
        }
    }
}
