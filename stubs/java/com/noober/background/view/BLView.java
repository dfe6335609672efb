/*
 * Stand-in for BackgroundLibrary's BLView (com.noober.background, published on JitPack only; no registry that
 * this build reaches serves it). The layouts name it for a View whose background the library draws from
 * bl_* attributes; the layouts here carry none, so it is a plain View.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class BLView extends View {
    public BLView(Context context) {
        super(context);
    }

    public BLView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
