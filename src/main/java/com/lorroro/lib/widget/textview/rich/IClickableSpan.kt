package com.lorroro.lib.widget.textview.rich

/**
 * A span that the rich text view highlights while it is pressed.
 */
interface IClickableSpan {
    fun setHighlighted(highlighted: Boolean)
}
