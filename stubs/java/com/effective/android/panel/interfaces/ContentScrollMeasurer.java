/*
 * Stand-in for PanelSwitchHelper's ContentScrollMeasurer (com.effective.android:panelSwitchHelper, published on
 * jcenter only; no registry that this build reaches serves it): how far a view of the content
 * scrolls when a panel or the keyboard opens. The one-letter names are those that code taken from a release build
 * calls.
 * a(defaultDistance) = the distance to scroll, b() = the id of the view that scrolls.
 */
package com.effective.android.panel.interfaces;

public interface ContentScrollMeasurer {
    int a(int defaultDistance);

    int b();
}
