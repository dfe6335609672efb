/*
 * Stand-in for NewbieGuide's OnPageChangedListener (com.app.hubert.guide:NewbieGuide, published on JitPack only; no
 * registry that this build reaches serves it): a page of the guide is shown.
 */
package com.app.hubert.guide.listener;

public interface OnPageChangedListener {
    void onPageChanged(int page);
}
