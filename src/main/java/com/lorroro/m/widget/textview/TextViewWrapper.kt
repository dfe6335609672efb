/*
 * TextView that, from any constructor, ends up with 1.4x line spacing.
 */
package com.lorroro.m.widget.textview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class TextViewWrapper @JvmOverloads constructor(
    mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(mContext, attrs, defStyleAttr) {

    init {
        // Runs after TextView reads the XML attributes, so it overrides any line spacing set
        // there; a 20px line becomes 28px.
        setLineSpacing(0F, 1.4F)
    }
}
