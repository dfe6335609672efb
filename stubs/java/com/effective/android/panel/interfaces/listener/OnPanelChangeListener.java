/*
 * Stand-in for PanelSwitchHelper's OnPanelChangeListener (com.effective.android:panelSwitchHelper, published on
 * jcenter only; no registry that this build reaches serves it). The one-letter names are those that code taken from
 * a release build calls.
 * b(panel) = a panel was shown, d() = panel and keyboard are both hidden, f() = the keyboard was shown,
 * e(panel, portrait, oldWidth, oldHeight, width, height) = a panel changed size.
 */
package com.effective.android.panel.interfaces.listener;

import com.effective.android.panel.view.panel.IPanelView;

public interface OnPanelChangeListener {
    void b(IPanelView panel);

    void d();

    void e(IPanelView panel, boolean portrait, int oldWidth, int oldHeight, int width, int height);

    void f();
}
