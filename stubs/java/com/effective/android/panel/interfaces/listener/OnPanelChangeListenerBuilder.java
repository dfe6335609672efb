/*
 * Stand-in for PanelSwitchHelper's panel listener DSL (com.effective.android:panelSwitchHelper, published on jcenter
 * only; no registry that this build reaches serves it). The code
 * sets none of its callbacks, so the listener it builds does nothing.
 */
package com.effective.android.panel.interfaces.listener;

import com.effective.android.panel.view.panel.IPanelView;

public class OnPanelChangeListenerBuilder implements OnPanelChangeListener {
    @Override
    public void onPanel(IPanelView panel) {
    }

    @Override
    public void onNone() {
    }

    @Override
    public void onPanelSizeChange(IPanelView panel, boolean portrait, int oldWidth, int oldHeight, int width, int height) {
    }

    @Override
    public void onKeyboard() {
    }
}
