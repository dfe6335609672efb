/*
 * Text view that can swallow a click: when linkHit is set, performClick returns true without
 * running the normal click handling.
 */
package com.alvolia.commonui.widget.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatTextView;

public class HhzTextView extends AppCompatTextView {

    public HhzTextView(Context context) {
        super(context);
    }

    public HhzTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HhzTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean linkHit;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Cleared at the start of every touch event, so only a true value set while this event is
        // handled blocks the click.
        linkHit = false;
        return super.onTouchEvent(event);
    }

    @Override
    public boolean performClick() {
        if (linkHit) {
            return true;
        }
        return super.performClick();
    }

}
