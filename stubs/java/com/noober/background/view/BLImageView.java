/*
 * Stand-in for BackgroundLibrary's BLImageView (com.noober.background, published on JitPack only; no registry that
 * this build reaches serves it). The layouts name it for a ImageView whose background the library draws from
 * bl_* attributes; the layouts here carry none, so it is a plain ImageView.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class BLImageView extends ImageView {
    public BLImageView(Context context) {
        super(context);
    }

    public BLImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
