/*
 * Stand-in for BackgroundLibrary's BLConstraintLayout (com.noober.background, published on JitPack only; no registry
 * that
 * this build reaches serves it). The layouts name it for a ConstraintLayout whose background the library draws from
 * bl_* attributes; the layouts here carry none, so it is a plain ConstraintLayout.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import androidx.constraintlayout.widget.ConstraintLayout;

public class BLConstraintLayout extends ConstraintLayout {
    public BLConstraintLayout(Context context) {
        super(context);
    }

    public BLConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
