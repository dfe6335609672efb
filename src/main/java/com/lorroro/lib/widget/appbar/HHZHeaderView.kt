package com.lorroro.lib.widget.appbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * The header of the note detail page (pictures and text above the comments), a vertical container
 * in the page's layout.
 */
class HHZHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }
}
