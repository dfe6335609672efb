// Stand-in for the Alibaba Baichuan trade SDK (AlibcTradeSDK), which no registry serves.
package com.alibaba.baichuan.trade.common;

/** Debug switches and the app version the SDK reports; nothing is logged or sent here. */
public final class AlibcBaseTradeCommon {
    private static String isvVersion;

    private AlibcBaseTradeCommon() {
    }

    public static void turnOnDebug() {
    }

    public static void openErrorLog() {
    }

    public static void setIsvVersion(String version) {
        isvVersion = version;
    }
}
