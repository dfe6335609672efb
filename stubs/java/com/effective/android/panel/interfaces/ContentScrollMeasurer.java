/*
 * Stand-in for PanelSwitchHelper's ContentScrollMeasurer (com.effective.android:panelSwitchHelper, published on
 * jcenter only; no registry that this build reaches serves it): how far a view of the content
 * scrolls when a panel or the keyboard opens.
 */
package com.effective.android.panel.interfaces;

public interface ContentScrollMeasurer {
    int getScrollDistance(int defaultDistance);

    int getScrollViewId();
}
