package com.lorroro.lib.web;

import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.ProtocolViolationException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;

/**
 * @description RxErrorHandler Error 统一处理类
 *
 */
public class RxErrorHandler {
    public static void installErrorHandler() {
        // With a handler installed, RxJava no longer sends undeliverable errors to the thread's
        // uncaught-exception handler. Every error ends here.
        RxJavaPlugins.setErrorHandler(throwable -> {
            handleRxError(throwable);
        });
    }

    private static void handleRxError(Throwable throwable) throws Exception {
        // The stack is printed before unwrapping, so the wrapper's trace is logged too.
        throwable.printStackTrace();

        if (throwable instanceof OnErrorNotImplementedException) {
            // 当下游调用 subscribe(onNext)，只提供 onNext 而忽略了 onError 时，则该错误会传递到这里。
            return;
        }
        if (throwable instanceof ProtocolViolationException) {
            // cancel()或dispose()一个已经执行完了的Disposible或者一个Completable,等等
            return;
        }
        // 取出无法投递的原始异常
        if (throwable instanceof UndeliverableException) {
            // The cause may be null, and then none of the checks below match.
            throwable = throwable.getCause();
        }
        // No branch rethrows. Every error is printed and then dropped, whatever its type.
        if (throwable instanceof IOException) {
            // fine, irrelevant network problem or API that throws on cancellation
            return;
        }
        if (throwable instanceof InterruptedException) {
            // fine, some blocking code was interrupted by a dispose call
            return;
        }
        if ((throwable instanceof NullPointerException) || (throwable instanceof IllegalArgumentException)) {
            // that's likely a bug in the application
            return;
        }
        if (throwable instanceof IllegalStateException) {
            // that's a bug in RxJava or in a custom operator
            return;
        }
    }
}
