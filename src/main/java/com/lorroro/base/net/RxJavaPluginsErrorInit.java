package com.lorroro.base.net;

import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.OnErrorNotImplementedException;
import io.reactivex.exceptions.UndeliverableException;
import io.reactivex.plugins.RxJavaPlugins;

import java.io.IOException;

/**
 * 全局 RxJava 错误处理，忽略无需处理的异常
 */
public class RxJavaPluginsErrorInit {


    /**
     * Every throwable is printed first. Each branch below returns, and so does the end of the
     * handler, so no error is ever rethrown to the default handler.
     */
    public static void init() {
        RxJavaPlugins.setErrorHandler(throwable -> {
                throwable.printStackTrace();

            if (throwable instanceof CompositeException) {
                return;
            }

            if (throwable instanceof OnErrorNotImplementedException) {
                return;
            }

            // For UndeliverableException the cause is tested instead, so a wrapped IOException is dropped just like a
            // bare one. A null cause matches none of the checks.
            if (throwable instanceof UndeliverableException) {

                // 取出包装异常中的真实异常
                throwable = throwable.getCause();

            }

            if (throwable instanceof IOException) {

                // fine, irrelevant network problem or API that throws on cancellation
                return;

            }
            if (throwable instanceof InterruptedException) {

                // fine, some blocking code was interrupted by a dispose call
                return;

            }
            if ((throwable instanceof NullPointerException)
                    || (throwable instanceof IllegalArgumentException)) {

                // that's likely a bug in the application
                return;

            }
            if (throwable instanceof IllegalStateException) {

                // that's a bug in RxJava or in a custom operator
                return;

            }
        });


    }
}
