/*
 * Stand-in for PanelSwitchHelper's PanelHeightMeasurer (com.effective.android:panelSwitchHelper, published on
 * jcenter only; no registry that this build reaches serves it): the height of the panel that a
 * trigger opens before the keyboard has been measured: its default height in px, whether the keyboard height wins
 * once known, and the trigger view id.
 */
package com.effective.android.panel.interfaces;

public interface PanelHeightMeasurer {
    int getTargetPanelDefaultHeight();

    boolean synchronizeKeyboardHeight();

    int getPanelTriggerId();
}
