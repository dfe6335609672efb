package com.lorroro.lib.widget.textview.rich

import android.view.View

/**
 * A drawn span (not a ClickableSpan) that still takes clicks from the rich text view.
 */
interface RichSpan : IClickableSpan {
    fun onClick(widget: View)
}
