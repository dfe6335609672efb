/*
 * Acts as a resize handle for a floating panel. Dragging it reports the finger's offset from the
 * touch-down point to onScaledListener. The same offset is then added to the parent
 * RelativeLayout's width and height, with neither allowed below 200 pixels.
 */
package com.lorroro.networkrequestreport.widget.floatwindow

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.max

class ScaleImage(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs) {

    private var touchStartX = 0f
    private var touchStartY = 0f

    var onScaledListener: OnScaledListener? = null

    interface OnScaledListener {
        /**
         * Receives the raw x and y distance from the touch-down point, before the parent is
         * resized.
         */
        fun onScaled(offsetX: Float, offsetY: Float, event: MotionEvent)
    }

    /**
     * Does nothing unless the direct parent is a RelativeLayout.
     */
    private fun resizeParent(offsetX: Float, offsetY: Float, event: MotionEvent) {
        if (parent is RelativeLayout) {
            val relativeLayout = parent as RelativeLayout
            val layoutParams = relativeLayout.layoutParams
            // Example: a width of 400 with offset 30 becomes 430, and with offset -250 it is
            // clamped to 200. A WRAP_CONTENT width of -2 plus 30 gives 28, which also becomes 200.
            layoutParams.width = max(layoutParams.width + offsetX.toInt(), 200)
            layoutParams.height = max(layoutParams.height + offsetY.toInt(), 200)
            (getParent() as RelativeLayout).layoutParams = layoutParams
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event == null) {//null 调用super
            return super.onTouchEvent(event)
        }
        // Asks the ancestors not to intercept the rest of this gesture, so the moves stay with the
        // handle.
        parent?.requestDisallowInterceptTouchEvent(true)
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                touchStartX = event.x
                touchStartY = event.y
            }
            MotionEvent.ACTION_MOVE -> {
                // Each move measures from the original touch-down point, not from the previous
                // move.
                onScaledListener?.onScaled(event.x - touchStartX, event.y - touchStartY, event)
                resizeParent(event.x - touchStartX, event.y - touchStartY, event)
            }
            else->{}
        }
        // Consuming every event, DOWN included, keeps the following MOVE events coming to this
        // view.
        return true
    }
}
