/*
 * Two-method callback for trade success and failure, with a nested static register() entry point.
 */
package com.lorroro.alibc;

import org.jetbrains.annotations.NotNull;

public interface AlibcTradeCallbackListener {
    void onSuccess();
    void onFailure();


    final class AlibcTradeCallbackUtil {

        public static void register(@NotNull AlibcTradeCallbackListener listener) {
        }
    }

}
