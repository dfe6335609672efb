/*
 * Stand-in for BackgroundLibrary's BLLinearLayout (com.noober.background, published on JitPack only; no registry that
 * this build reaches serves it). The layouts name it for a LinearLayout whose background the library draws from
 * bl_* attributes; the layouts here carry none, so it is a plain LinearLayout.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class BLLinearLayout extends LinearLayout {
    public BLLinearLayout(Context context) {
        super(context);
    }

    public BLLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
