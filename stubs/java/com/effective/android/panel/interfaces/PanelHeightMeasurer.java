/*
 * Stand-in for PanelSwitchHelper's PanelHeightMeasurer (com.effective.android:panelSwitchHelper, published on
 * jcenter only; no registry that this build reaches serves it): the height of the panel that a
 * trigger opens before the keyboard has been measured. The one-letter names are those that code taken from a release
 * build calls.
 * a() = default height in px, b() = whether the keyboard height wins once known, c() = the trigger view id.
 */
package com.effective.android.panel.interfaces;

public interface PanelHeightMeasurer {
    int a();

    boolean b();

    int c();
}
