/*
 * Stand-in for PanelSwitchHelper's IPanelView (com.effective.android:panelSwitchHelper, published on jcenter only;
 * no registry that this build reaches serves it): a panel that a trigger view opens.
 */
package com.effective.android.panel.view.panel;

public interface IPanelView {
    /** The id of the view whose click opens this panel; View.NO_ID when none is bound. */
    int getBindingTriggerViewId();
}
