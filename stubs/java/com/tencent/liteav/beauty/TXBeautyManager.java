/*
 * Stand-in for LiteAV's TXBeautyManager (Tencent LiteAV, com.tencent.liteavsdk; no registry that this build reaches
 * serves it): the beauty filter of a camera preview. No camera
 * is pushed here, so the levels have nothing to apply to.
 */
package com.tencent.liteav.beauty;

public class TXBeautyManager {
    public void setBeautyStyle(int style) {
    }

    public void setBeautyLevel(float level) {
    }

    public void setWhitenessLevel(float level) {
    }

    public void setRuddyLevel(float level) {
    }
}
