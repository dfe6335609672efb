/*
 * A TextView subclass that sets its line spacing to 1.4 times normal whenever it is created.
 */
package com.alvolia.commonui.widget.textview

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView

class TextViewWrapper @JvmOverloads constructor(
    private val mContext: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(mContext, attrs, defStyleAttr) {

    init {
        // No extra pixels are added.
        setLineSpacing(0F, 1.4F)
    }
}
