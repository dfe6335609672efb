/*
 * Stand-in for BackgroundLibrary's BLTextView (com.noober.background, published on JitPack only; no registry that
 * this build reaches serves it). The layouts name it for a TextView whose background the library draws from
 * bl_* attributes; the layouts here carry none, so it is a plain TextView.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class BLTextView extends TextView {
    public BLTextView(Context context) {
        super(context);
    }

    public BLTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
