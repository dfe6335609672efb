/*
 * Takes over a mostly vertical, downward, one-finger move from its children, then moves and
 * shrinks every child with the finger. It ends either by finishing the hosting Activity with a
 * fade or by animating the children back. setTargetData supplies the veto checked just before a
 * drag starts and the callbacks run when it starts and when it springs back. The down position
 * stored in onInterceptTouchEvent is the origin of every offset in onTouchEvent.
 */
package com.lorroro.piclooker.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.math.abs
import kotlin.math.min

/**
 * The picture browser's root: a downward drag moves and shrinks the content, and letting go past a
 * quarter of the height closes the page; a shorter drag springs back. The drag does not start
 * while the target says it is busy (zoomed, or able to scroll up itself).
 */
class DragDismissLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Distance in pixels under which a movement still counts as a tap; the drag must go further
     * down than this.
     */
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    /**
     * The default veto never blocks, so without setTargetData every qualifying drag starts.
     */
    private var disableDrag: () -> Boolean = { false }
    private var startDragListener: (() -> Unit)? = null
    private var stopDragListener: (() -> Unit)? = null
    private var downX = 0f
    private var downY = 0f
    private var dragging = false

    fun setTargetData(disableDrag: () -> Boolean, startDragListener: (() -> Unit)?, stopDragListener: (() -> Unit)?) {
        this.disableDrag = disableDrag
        this.startDragListener = startDragListener
        this.stopDragListener = stopDragListener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.rawX
                downY = ev.rawY
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.rawY - downY
                val dx = ev.rawX - downX
                // The move must be at least twice as much down as sideways. For example, dy 30
                // with dx 10 passes (30 > 20) if the slop is under 30, while dx 20 fails (30 <
                // 40). A second finger rules the drag out so a pinch stays with the child. The
                // veto is asked last, only once the geometry fits.
                if (ev.pointerCount == 1 && dy > touchSlop && dy > abs(dx) * 2 && !disableDrag()) {
                    dragging = true
                    startDragListener?.invoke()
                    // Returning true takes the rest of the gesture: the child gets ACTION_CANCEL
                    // and later events arrive in onTouchEvent.
                    return true
                }
            }
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!dragging) {
            return super.onTouchEvent(event)
        }
        when (event.actionMasked) {
            MotionEvent.ACTION_MOVE -> {
                // Moving back above the start is clamped to 0, so the content never rises above
                // its place; the sideways offset is not clamped.
                val dy = (event.rawY - downY).coerceAtLeast(0f)
                // With height 2000 and dy 400 the scale is 0.8; shrinking stops at 0.5 once dy
                // reaches half the height. The minimum of 1 avoids dividing by zero before layout.
                val scale = 1f - min(dy / height.coerceAtLeast(1), 0.5f)
                for (i in 0 until childCount) {
                    getChildAt(i).apply {
                        translationX = event.rawX - downX
                        translationY = dy
                        scaleX = scale
                        scaleY = scale
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                dragging = false
                val dy = event.rawY - downY
                // The unclamped distance is used and only a release can close the page; a cancel
                // always springs back. With height 2000 the finger must end more than 500 px below
                // the start.
                if (event.actionMasked == MotionEvent.ACTION_UP && dy > height / 4f) {
                    findActivity()?.let {
                        it.finish()
                        // Replaces the default closing animation: nothing animates in, and this
                        // page fades out from where the drag left it.
                        it.overridePendingTransition(0, android.R.anim.fade_out)
                        // This path neither animates the children back nor calls stopDragListener.
                        return true
                    }
                }
                for (i in 0 until childCount) {
                    getChildAt(i).animate().translationX(0f).translationY(0f).scaleX(1f).scaleY(1f).setDuration(200).start()
                }
                stopDragListener?.invoke()
            }
        }
        return true
    }

    /**
     * Walks the ContextWrapper chain because the view's context may wrap the Activity. If no
     * Activity is found the result is null, and even a long drag then springs back.
     */
    private fun findActivity(): Activity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is Activity) return c
            c = c.baseContext
        }
        return null
    }
}
