/*
 * Gesture listener that passes the detector's double taps and confirmed single taps on to an
 * optional listener, set through the constructor or the setter.
 */
package com.lorroro.m.ui.view;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class OnDoubleClick extends GestureDetector.SimpleOnGestureListener {

    /**
     * May stay null, and taps are then ignored.
     */
    private OnSingleAndDoubleClickListener onSingleAndDoubleClickListener;

    public void setOnSingleAndDoubleClickListener(OnSingleAndDoubleClickListener onSingleAndDoubleClickListener) {
        this.onSingleAndDoubleClickListener = onSingleAndDoubleClickListener;
    }

    public OnDoubleClick() {
    }

    public OnDoubleClick(OnSingleAndDoubleClickListener onSingleAndDoubleClickListener) {
        this.onSingleAndDoubleClickListener = onSingleAndDoubleClickListener;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        if (null != onSingleAndDoubleClickListener) {
            onSingleAndDoubleClickListener.onDoubleClick();
        }
        // Both callbacks return false, so the tap is reported as not consumed.
        return false;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        if (null != onSingleAndDoubleClickListener) {
            onSingleAndDoubleClickListener.onSingleClick();
        }
        return false;
    }

    public interface OnSingleAndDoubleClickListener {
        void onDoubleClick();
        void onSingleClick();
    }
}
