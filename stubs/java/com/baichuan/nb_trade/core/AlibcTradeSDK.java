// Stand-in for the Alibaba Baichuan trade SDK (AlibcTradeSDK), which no registry serves.
package com.baichuan.nb_trade.core;

import android.app.Application;

import com.baichuan.nb_trade.callback.AlibcTradeInitCallback;

import java.util.Map;

/** Initialisation: succeeds at once, there being nothing to set up. */
public final class AlibcTradeSDK {
    private AlibcTradeSDK() {
    }

    public static void asyncInit(Application application, Map<?, ?> params, AlibcTradeInitCallback callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }
}
