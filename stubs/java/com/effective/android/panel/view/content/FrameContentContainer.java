/*
 * Stand-in for PanelSwitchHelper's FrameContentContainer (com.effective.android:panelSwitchHelper, published on
 * jcenter only; no registry that this build reaches serves it): the FrameLayout holding the input
 * and the content above the panels; a tap on it goes to its reset action.
 */
package com.effective.android.panel.view.content;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class FrameContentContainer extends FrameLayout {
    private final ContentResetAction resetActionImpl = new ContentResetAction();

    public FrameContentContainer(Context context) {
        super(context);
    }

    public FrameContentContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FrameContentContainer(Context context, AttributeSet attrs, int defStyleAttr) {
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
