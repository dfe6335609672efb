// Stand-in for the Alibaba Baichuan trade SDK (AlibcTradeSDK), which no registry serves.
package com.alibaba.alibcprotocol.param;

/** What happens when the Taobao app is missing. */
public enum AlibcDegradeType {
    NONE
}
