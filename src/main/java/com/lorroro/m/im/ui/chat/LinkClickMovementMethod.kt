/*
 * Handles taps on a TextView's clickable spans: a press selects the span under the finger, and a
 * release hands a URLSpan's url to linkClickListener before falling back to the span's own
 * onClick.
 */
package com.lorroro.m.im.ui.chat

import android.text.Selection
import android.text.Spannable
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.MotionEvent
import android.widget.TextView

class LinkClickMovementMethod internal constructor(private val linkClickListener: LinkClickListener?) : LinkMovementMethod() {

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        val actionUp = event.action == MotionEvent.ACTION_UP
        val actionDown = event.action == MotionEvent.ACTION_DOWN
        if (actionUp || actionDown) {
            var x = event.x.toInt()
            var y = event.y.toInt()

            // Converts view coordinates to layout coordinates: a touch at x 50 with left padding
            // 10 and scrollX 0 gives layout x 40.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop

            x += widget.scrollX
            y += widget.scrollY

            val layout = widget.layout
            val line = layout.getLineForVertical(y)
            val off = layout.getOffsetForHorizontal(line, x.toFloat())

            // A zero-length range returns every ClickableSpan covering that offset; only the first
            // one is used.
            val links = buffer.getSpans(off, off, ClickableSpan::class.java)
            if (links.size != 0) {
                if (actionDown) {
                    Selection.setSelection(buffer,
                            buffer.getSpanStart(links[0]),
                            buffer.getSpanEnd(links[0]))

                } else if (actionUp) {
                    // Only URLSpan is handled on release; other ClickableSpans consume the event
                    // without their onClick.
                    if (links[0] is URLSpan) {
                        val link = links[0] as URLSpan
                        // A listener returning true has handled the url, so the default onClick is
                        // skipped.
                        if (linkClickListener == null
                                || !linkClickListener.onLinkClick(link.url)) {
                            links[0].onClick(widget)
                        }
                    }
                }
                return true
            } else {
                Selection.removeSelection(buffer)
            }
        }
        return super.onTouchEvent(widget, buffer, event)
    }
}
