/*
 * Stand-in for PanelSwitchHelper's OnPanelChangeListener (com.effective.android:panelSwitchHelper, published on
 * jcenter only; no registry that this build reaches serves it): a panel was shown (onPanel), panel and keyboard
 * are both hidden (onNone), the keyboard was shown (onKeyboard), a panel changed size (onPanelSizeChange).
 */
package com.effective.android.panel.interfaces.listener;

import com.effective.android.panel.view.panel.IPanelView;

public interface OnPanelChangeListener {
    void onPanel(IPanelView panel);

    void onNone();

    void onPanelSizeChange(IPanelView panel, boolean portrait, int oldWidth, int oldHeight, int width, int height);

    void onKeyboard();
}
