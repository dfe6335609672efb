/*
 * Stand-in for PanelSwitchHelper's OnKeyboardStateListener (com.effective.android:panelSwitchHelper, published on
 * jcenter only; no registry that this build reaches serves it): the keyboard was shown or hidden.
 */
package com.effective.android.panel.interfaces.listener;

public interface OnKeyboardStateListener {
    void onKeyboardChange(boolean visible, int height);
}
