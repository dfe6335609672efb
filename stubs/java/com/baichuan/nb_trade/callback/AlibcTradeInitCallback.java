// Stand-in for the Alibaba Baichuan trade SDK (AlibcTradeSDK), which no registry serves.
package com.baichuan.nb_trade.callback;

/** Result of the SDK initialisation. */
public interface AlibcTradeInitCallback {
    void onSuccess();

    void onFailure(int code, String msg);
}
