/*
 * Stand-in for BackgroundLibrary's BLCheckBox (com.noober.background, published on JitPack only; no registry that
 * this build reaches serves it). The layouts name it for a CheckBox whose background the library draws from
 * bl_* attributes; the layouts here carry none, so it is a plain CheckBox.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CheckBox;

public class BLCheckBox extends CheckBox {
    public BLCheckBox(Context context) {
        super(context);
    }

    public BLCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLCheckBox(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
