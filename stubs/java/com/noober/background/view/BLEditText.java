/*
 * Stand-in for BackgroundLibrary's BLEditText (com.noober.background, published on JitPack only; no registry that
 * this build reaches serves it). The layouts name it for a EditText whose background the library draws from
 * bl_* attributes; the layouts here carry none, so it is a plain EditText.
 */
package com.noober.background.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class BLEditText extends EditText {
    public BLEditText(Context context) {
        super(context);
    }

    public BLEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BLEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
