/*
 * An open FrameLayout with the three standard view constructors, so AbsFloatView can build its
 * root as an anonymous subclass that overrides key dispatch.
 */
package com.lorroro.m.ui.live.floatView.system

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

open class FloatFrameLayout : FrameLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
