/*
 * Stand-in for PanelSwitchHelper's OnKeyboardStateListener (com.effective.android:panelSwitchHelper, published on
 * jcenter only; no registry that this build reaches serves it). The one-letter names are those that code taken from
 * a release build calls.
 * a(visible, height) = the keyboard was shown or hidden.
 */
package com.effective.android.panel.interfaces.listener;

public interface OnKeyboardStateListener {
    void a(boolean visible, int height);
}
