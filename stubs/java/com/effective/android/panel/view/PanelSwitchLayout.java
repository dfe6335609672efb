/*
 * Stand-in for PanelSwitchHelper's PanelSwitchLayout (com.effective.android:panelSwitchHelper, published on jcenter
 * only; no registry that this build reaches serves it): the LinearLayout
 * that holds the content container and the PanelContainer.
 */
package com.effective.android.panel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class PanelSwitchLayout extends LinearLayout {
    public PanelSwitchLayout(Context context) {
        super(context);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PanelSwitchLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
