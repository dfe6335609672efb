// Stand-in for the Alibaba Baichuan trade SDK (AlibcTradeSDK), which no registry serves.
package com.alibaba.alibcprotocol.callback;

/** Result of opening a trade page. */
public interface AlibcTradeCallback {
    void onFailure(int code, String errorMessage);

    void onSuccess(int code, Object result);
}
