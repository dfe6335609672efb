/*
 * Stand-in for PanelSwitchHelper's PanelContainer (com.effective.android:panelSwitchHelper, published on jcenter
 * only; no registry that this build reaches serves it): the FrameLayout
 * whose PanelView children are shown one at a time.
 */
package com.effective.android.panel.view.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class PanelContainer extends FrameLayout {
    public PanelContainer(Context context) {
        super(context);
    }

    public PanelContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Shows the panel bound to triggerId (or the first unbound one) and hides the others; null when none. */
    public PanelView showPanel(int triggerId) {
        PanelView shown = null;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof PanelView) {
                int bound = ((PanelView) child).getBindingTriggerViewId();
                boolean match = shown == null && (bound == triggerId || bound == View.NO_ID);
                child.setVisibility(match ? VISIBLE : GONE);
                if (match) {
                    shown = (PanelView) child;
                }
            }
        }
        setVisibility(shown != null ? VISIBLE : GONE);
        return shown;
    }

    public void hidePanels() {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof PanelView) {
                getChildAt(i).setVisibility(GONE);
            }
        }
        setVisibility(GONE);
    }
}
