/*
 * Stand-in for PanelSwitchHelper's OnEditFocusChangeListener (com.effective.android:panelSwitchHelper, published on
 * jcenter only; no registry that this build reaches serves it): the input of the
 * panel switch layout gained or lost focus.
 */
package com.effective.android.panel.interfaces.listener;

import android.view.View;

public interface OnEditFocusChangeListener {
    void onFocusChange(View view, boolean hasFocus);
}
