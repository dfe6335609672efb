/*
 * Stand-in for PanelSwitchHelper's content reset action (com.effective.android:panelSwitchHelper, published on
 * jcenter only; no registry that this build reaches serves it): while enabled,
 * a tap on the content runs the reset callback (the code closes its screen there).
 */
package com.effective.android.panel.view.content;

import android.view.MotionEvent;

public class ContentResetAction {
    private boolean enabled = true;
    private Runnable callback;

    public void enableReset(boolean enable) {
        enabled = enable;
    }

    public void setResetCallback(Runnable callback) {
        this.callback = callback;
    }

    void onTouch(MotionEvent event) {
        if (enabled && callback != null && event.getAction() == MotionEvent.ACTION_UP) {
            callback.run();
        }
    }
}
