// Stand-in for the Alibaba Baichuan trade SDK (AlibcTradeSDK), which no registry serves.
package com.baichuan.nb_trade.core;

/** Debug switch; nothing is logged here. */
public final class AlibcTradeBaseBiz {
    private AlibcTradeBaseBiz() {
    }

    public static void turnOnDebug() {
    }
}
