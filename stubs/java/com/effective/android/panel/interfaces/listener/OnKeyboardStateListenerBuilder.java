/*
 * Stand-in for PanelSwitchHelper's keyboard listener DSL (com.effective.android:panelSwitchHelper, published on
 * jcenter only; no registry that this build reaches serves it): a listener
 * built from the lambda given to onKeyboardChange.
 */
package com.effective.android.panel.interfaces.listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public class OnKeyboardStateListenerBuilder implements OnKeyboardStateListener {
    private Function2<? super Boolean, ? super Integer, Unit> onKeyboardChange;

    public void onKeyboardChange(Function2<? super Boolean, ? super Integer, Unit> onKeyboardChange) {
        this.onKeyboardChange = onKeyboardChange;
    }

    @Override
    public void onKeyboardChange(boolean visible, int height) {
        if (onKeyboardChange != null) {
            onKeyboardChange.invoke(visible, height);
        }
    }
}
