// Stand-in for the Alibaba Baichuan trade SDK (AlibcTradeSDK), which no registry serves.
package com.alibaba.alibcprotocol.param;

/** How a trade page is shown. */
public class AlibcShowParams {
    private String backUrl;
    private AlibcDegradeType degradeType;
    private OpenType openType;

    public void setBackUrl(String backUrl) {
        this.backUrl = backUrl;
    }

    public String getBackUrl() {
        return backUrl;
    }

    public AlibcDegradeType getDegradeType() {
        return degradeType;
    }

    public void setDegradeType(AlibcDegradeType degradeType) {
        this.degradeType = degradeType;
    }

    public OpenType getOpenType() {
        return openType;
    }

    public void setOpenType(OpenType openType) {
        this.openType = openType;
    }
}
