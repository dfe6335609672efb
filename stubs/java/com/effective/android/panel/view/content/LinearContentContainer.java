/*
 * Stand-in for PanelSwitchHelper's LinearContentContainer (com.effective.android:panelSwitchHelper, published on
 * jcenter only; no registry that this build reaches serves it): the LinearLayout holding the input
 * and the content above the panels; a tap on it goes to its reset action.
 */
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class LinearContentContainer extends LinearLayout {
    private final ContentResetAction resetActionImpl = new ContentResetAction();

    public LinearContentContainer(Context context) {
        super(context);
    }

    public LinearContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LinearContentContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ContentResetAction getResetActionImpl() {
        return resetActionImpl;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        resetActionImpl.onTouch(event);
        return super.dispatchTouchEvent(event);
    }
}
