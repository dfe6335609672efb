/*
 * Stand-in for PanelSwitchHelper's OnViewClickListener (com.effective.android:panelSwitchHelper, published on
 * jcenter only; no registry that this build reaches serves it): a view of the panel switch layout (input, trigger)
 * was clicked.
 */
package com.effective.android.panel.interfaces.listener;

import android.view.View;

public interface OnViewClickListener {
    void onClickBefore(View view);
}
