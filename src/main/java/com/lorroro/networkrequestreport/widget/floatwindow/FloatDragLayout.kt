/*
 * Lets the user drag this layout around inside its parent. It records where a touch lands inside
 * the view, then on each move shifts the left and top margins by how far the finger has drifted
 * from that point.
 */
package com.lorroro.networkrequestreport.widget.floatwindow

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout

class FloatDragLayout(context: Context, attrs: AttributeSet? = null) : RelativeLayout(context, attrs) {

    private var touchStartX = 0
    private var touchStartY = 0

    /**
     * Returns true for every event. This consumes the DOWN, so the MOVE events that follow keep
     * arriving here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x.toInt()
        val y = event.y.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = x
                touchStartY = y
            }
            MotionEvent.ACTION_MOVE -> {
                // The event coordinates are relative to this view, which moves under the finger.
                // Example: the touch starts at x 30 with left at 100, and the finger reaches
                // view-relative x 50. The offset is 20, so leftMargin becomes 120, and the finger
                // is back at x 30 inside the view.
                val offsetX = x - touchStartX
                val offsetY = y - touchStartY

                // The cast fails unless the parent supplies MarginLayoutParams.
                val layoutParams = this.layoutParams as ViewGroup.MarginLayoutParams
                layoutParams.leftMargin = left + offsetX
                layoutParams.topMargin = top + offsetY
                this.layoutParams = layoutParams
            }
        }
        return true
    }
}
