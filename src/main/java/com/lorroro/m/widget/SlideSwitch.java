/*
 * A SwitchCompat that reports each change the user makes, by tap or by slide, to one listener as 1
 * or 0. A change made from code through setStatus goes through setChecked, which neither override
 * sees, so no report is made.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.SwitchCompat;

/**
 * An on/off switch that tells its listener when the user slides it: status 1 on, 0 off. Set from
 * code (setStatus) it tells nobody.
 */
public class SlideSwitch extends SwitchCompat {
    private OnSwitchChangedListener onSwitchChangedListener;

    public SlideSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTextIsShow(boolean show) {
        setShowText(show);
    }

    public void setStatus(boolean on) {
        setChecked(on);
    }

    @Override
    public void toggle() {
        // A tap reaches toggle through the click handling, so the new state is read after
        // super.toggle.
        super.toggle();
        if (onSwitchChangedListener != null) {
            onSwitchChangedListener.onSwitchChanged(this, isChecked() ? 1 : 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // A slide can change the state inside the touch handling without calling toggle, so the
        // state is compared before and after the super call.
        boolean wasChecked = isChecked();
        boolean handled = super.onTouchEvent(ev);
        if (isChecked() != wasChecked && onSwitchChangedListener != null) {
            onSwitchChangedListener.onSwitchChanged(this, isChecked() ? 1 : 0);
        }
        return handled;
    }

    public void setOnSwitchChangedListener(OnSwitchChangedListener listener) {
        onSwitchChangedListener = listener;
    }

    public interface OnSwitchChangedListener {
        void onSwitchChanged(SlideSwitch slideSwitch, int status);
    }
}
