/*
 * A framework Toolbar subclass that adds no behaviour; both constructors only pass their arguments
 * to Toolbar.
 */
package com.lorroro.m.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

public class DecorateHeaderLayout extends Toolbar {
    public DecorateHeaderLayout(Context context) {
        super(context);
    }

    public DecorateHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
