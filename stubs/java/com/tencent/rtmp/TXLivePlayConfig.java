/*
 * Stand-in for LiteAV's TXLivePlayConfig (Tencent LiteAV, com.tencent.liteavsdk; no registry that this build reaches
 * serves it): buffering and message settings of a player (nothing plays here, so none take effect).
 */
package com.tencent.rtmp;

public class TXLivePlayConfig {

    public void setAutoAdjustCacheTime(boolean auto) {
    }

    public void setMaxAutoAdjustCacheTime(float seconds) {
    }

    public void setMinAutoAdjustCacheTime(float seconds) {
    }

    public void setEnableMessage(boolean enable) {
    }
}
