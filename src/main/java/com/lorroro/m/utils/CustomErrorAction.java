package com.lorroro.m.utils;

import com.lorroro.mobile.utils.ErrorUtils;
import com.orhanobut.logger.Logger;

import rx.functions.Action1;

/**
 * SafeConsumer for the RxJava 1 streams of the older screens: runs onNext and hands any Exception it throws to
 * onError instead of the stream.
 */
public class CustomErrorAction<T> implements Action1<T> {

    private final Action1<T> onNext;
    private final Action1<Throwable> onError;

    public CustomErrorAction(Action1<T> onNext, Action1<Throwable> onError) {
        this.onNext = onNext;
        this.onError = onError;
    }

    /**
     * Logs the message, then passes the error converted by ErrorUtils.toUserException to next.
     */
    public static Action1<Throwable> recordError(Action1<Throwable> next) {
        return throwable -> {
            Logger.t("impossible").e(throwable.getMessage());
            if (next != null) {
                next.call(ErrorUtils.toUserException(throwable));
            }
        };
    }

    @Override
    public void call(T t) {
        try {
            onNext.call(t);
        } catch (Exception e) {
            onError.call(e);
        }
    }
}
