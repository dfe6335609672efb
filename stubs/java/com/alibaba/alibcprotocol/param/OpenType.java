// Stand-in for the Alibaba Baichuan trade SDK (AlibcTradeSDK), which no registry serves.
package com.alibaba.alibcprotocol.param;

/** How a trade page opens. */
public enum OpenType {
    Native
}
