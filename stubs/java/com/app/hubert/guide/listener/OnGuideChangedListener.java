/*
 * Stand-in for NewbieGuide's OnGuideChangedListener (com.app.hubert.guide:NewbieGuide, published on JitPack only; no
 * registry that this build reaches serves it): the guide was shown, or removed after its last page.
 */
package com.app.hubert.guide.listener;

import com.app.hubert.guide.core.Controller;

public interface OnGuideChangedListener {
    void onShowed(Controller controller);

    void onRemoved(Controller controller);
}
