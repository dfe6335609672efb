/*
 * Stand-in for PanelSwitchHelper's PanelView (com.effective.android:panelSwitchHelper, published on jcenter only; no
 * registry that this build reaches serves it): a FrameLayout holding one
 * panel (emoji, tips) of a PanelContainer. The layouts bind no trigger, so it opens for any trigger.
 */
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PanelView extends FrameLayout implements IPanelView {
    public PanelView(Context context) {
        super(context);
    }

    public PanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getBindingTriggerViewId() {
        return View.NO_ID;
    }
}
