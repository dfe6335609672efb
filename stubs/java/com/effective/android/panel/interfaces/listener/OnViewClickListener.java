/*
 * Stand-in for PanelSwitchHelper's OnViewClickListener (com.effective.android:panelSwitchHelper, published on
 * jcenter only; no registry that this build reaches serves it). The one-letter names are those that code taken from
 * a release build calls.
 * c(view) = a view of the panel switch layout (input, trigger) was clicked.
 */
package com.effective.android.panel.interfaces.listener;

import android.view.View;

public interface OnViewClickListener {
    void c(View view);
}
