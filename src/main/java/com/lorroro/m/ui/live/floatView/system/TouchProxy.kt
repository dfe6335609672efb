package com.lorroro.m.ui.live.floatView.system

import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration

/**
 * Turns a float view's touches into down, move (with the step since the last move) and up calls.
 * A touch that never moves past the touch slop is left to the view, so its click still fires.
 */
class TouchProxy(private val listener: OnTouchEventListener?) {

    interface OnTouchEventListener {
        fun onTouchDown(x: Int, y: Int)

        fun onTouchMove(x: Int, y: Int, dx: Int, dy: Int)

        fun onTouchUp(x: Int, y: Int)
    }

    private var lastX = 0
    private var lastY = 0
    private var startX = 0
    private var startY = 0
    private var dragging = false

    fun onTouchEvent(v: View, event: MotionEvent): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = x
                startY = y
                lastX = x
                lastY = y
                dragging = false
                listener?.onTouchDown(x, y)
                return false
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging) {
                    val slop = ViewConfiguration.get(v.context).scaledTouchSlop
                    if (Math.abs(x - startX) <= slop && Math.abs(y - startY) <= slop) {
                        return false
                    }
                    dragging = true
                    v.isPressed = false
                }
                listener?.onTouchMove(x, y, x - lastX, y - lastY)
                lastX = x
                lastY = y
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                listener?.onTouchUp(x, y)
                val wasDragging = dragging
                dragging = false
                return wasDragging
            }
        }
        return false
    }
}
