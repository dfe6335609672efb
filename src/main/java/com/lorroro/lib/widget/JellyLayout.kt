/*
 * Lets edge views parked just outside this FrameLayout be dragged into sight by scrolling the
 * layout itself, then springs the scroll back to zero on release. onLayout positions the edge
 * views and turns their sizes into scroll limits, which scrollTo enforces. Direct drags
 * (onInterceptTouchEvent, onTouchEvent) and nested scrolls from children both end in
 * scrollByDelta, which damps movement by resistence. dispatchTouchEvent starts the spring-back,
 * and computeScroll animates it.
 */
package com.lorroro.lib.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Scroller

import androidx.core.view.NestedScrollingChild
import androidx.core.view.NestedScrollingParent2
import androidx.core.view.NestedScrollingParentHelper
import androidx.core.view.ViewCompat

import kotlin.math.abs

/**
 * Layout whose edge views can be dragged into sight with resistance and spring back when released.
 */
class JellyLayout : FrameLayout, NestedScrollingParent2 {

    /**
     * Edge views placed outside the bounds in onLayout; each one's size sets how far the layout
     * can scroll toward it, and a null view allows no scroll that way.
     */
    private var leftView: View? = null

    private var rightView: View? = null

    private var topView: View? = null

    private var bottomView: View? = null

    /**
     * Set in onLayout: min values are zero or negative, max values are zero or positive.
     */
    private var minScrollX = 0
    private var maxScrollX = 0
    private var minScrollY = 0
    private var maxScrollY = 0

    /**
     * Shared by onInterceptTouchEvent and onTouchEvent, so the first move after interception still
     * measures from the previous event.
     */
    private var lastTouchX = 0F
    private var lastTouchY = 0F

    var resetDuration = 500
    var resistence: Float = 2F // 拖动时的阻尼

    /**
     * Last scroll step per axis, positive toward the right or bottom view; cleared on each
     * ACTION_DOWN so dispatchTouchEvent can tell whether this gesture moved the layout.
     */
    val lastScrollXDir: Int
        get() = _lastScrollXDir
    val lastScrollYDir: Int
        get() = _lastScrollYDir
    private var _lastScrollXDir: Int = 0
    private var _lastScrollYDir: Int = 0

    var onScrollChangedListener: ((JellyLayout, Int, Int) -> Unit)? = null
    /**
     * Asked on release; returning true suppresses the automatic animation back to zero.
     */
    var onResetListener:((JellyLayout)->Boolean)? =null
    /**
     * Revealed fraction of the showing edge, with vertical checked first: a top view 200 high
     * gives minScrollY -200, so scrollY -100 yields 0.5. A zero range returns 0 instead of
     * dividing.
     */
    val currProcess: Float
        get() {
            return if (scrollY < 0) {
                if (minScrollY == 0) 0F else scrollY / minScrollY.toFloat()
            } else if (scrollY > 0) {
                if (maxScrollY == 0) 0F else scrollY / maxScrollY.toFloat()
            } else if (scrollX < 0) {
                if (minScrollX == 0) 0F else scrollX / minScrollX.toFloat()
            } else if (scrollX > 0) {
                if (maxScrollX == 0) 0F else scrollX / maxScrollX.toFloat()
            } else {
                0F
            }
        }
    // 1: top, 2: bottom, 3: left, 4: right, 0: not scrolled
    val currRegion: Int
        get() {
            return if (scrollY < 0) {
                1
            } else if (scrollY > 0) {
                2
            } else if (scrollX < 0) {
                3
            } else if (scrollX > 0) {
                4
            } else {
                0
            }
        }

    /**
     * Started by animateScrollTo and read each frame in computeScroll.
     */
    private val scroller = Scroller(context)
    private val parentHelper = NestedScrollingParentHelper(this)

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Replaces any previous right view; addView requests a layout, where onLayout places the new
     * view and sets maxScrollX. Returns this for chaining.
     */
    fun setRightView(view: View?): JellyLayout {
        removeView(this.rightView)
        this.rightView = view
        if (view != null) {
            addView(view)
        }
        return this
    }

    fun setBottomView(view: View?): JellyLayout {
        removeView(this.bottomView)
        this.bottomView = view
        if (view != null) {
            addView(view)
        }
        return this
    }

    private var nestedScrollEnabled: Boolean = true

    /**
     * When false, scrollByDelta refuses every move, which stops direct drags and nested-scroll
     * pulls alike.
     */
    private var touchScrollEnabled: Boolean = true
    fun setTouchScrollEnabled(enabled:Boolean){
        this.touchScrollEnabled = enabled
    }
    fun setNestedScrollEnabled(enabled:Boolean){
        this.nestedScrollEnabled = enabled
    }

    /**
     * A direction of 0 is treated as negative.
     */
    override fun canScrollHorizontally(direction: Int): Boolean{
        return if (direction > 0) scrollX < maxScrollX else scrollX > minScrollX
    }
    override fun canScrollVertically(direction: Int): Boolean {
        return if (direction > 0) scrollY < maxScrollY else scrollY > minScrollY
    }
    /**
     * Each frame, scrollTo clamps the scroller's position and invalidate schedules the next frame
     * until the scroller finishes.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            invalidate()
        }
    }
    /**
     * Runs before interception and children: DOWN stops any spring-back and clears the step
     * values. UP or CANCEL snaps back to 0,0 if this gesture scrolled the layout and an edge is
     * still out, unless onResetListener returns true.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        when (ev.action) {
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if ((_lastScrollXDir != 0 || _lastScrollYDir != 0) && currRegion != 0) {
                    if(!(onResetListener?.invoke(this)?:false)) {
                        animateScrollTo(0, 0)
                    }
                }
            }
            MotionEvent.ACTION_DOWN -> {
                scroller.abortAnimation()
                _lastScrollXDir = 0
                _lastScrollYDir = 0
            }
        }
        return super.dispatchTouchEvent(ev)
    }
    /**
     * Takes a move only if it has a nonzero delta, an edge view exists on the dominant axis, and
     * no descendant under the finger can scroll along that axis. Deltas are previous minus
     * current: a finger moving left from x=300 to 290 gives dx=10, toward the right view.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var intercepted = false

        when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x
                lastTouchY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val dx = (lastTouchX - ev.x).toInt()
                val dy = (lastTouchY - ev.y).toInt()
                lastTouchX = ev.x
                lastTouchY = ev.y
                // Ties count as horizontal; raw screen coordinates are used to match the
                // getLocationOnScreen check in isTouchInside.
                val p = if (abs(dx) >= abs(dy) && (leftView != null || rightView != null))findHorizontalScrollChild(this, ev.rawX, ev.rawY) else if (abs(dx) < abs(dy) && (topView != null || bottomView != null)) findVerticalScrollChild(this, ev.rawX, ev.rawY) else null
                if ((dx != 0 || dy != 0) && p == null && if (abs(dx) >= abs(dy)) (leftView != null || rightView != null) else (topView != null || bottomView != null)) {
                    intercepted = true
                }
            }
            else -> {
                intercepted = super.onInterceptTouchEvent(ev)
            }
        }

        return intercepted
    }
    /**
     * Centers each edge view along its side, just outside it: with width 1080, a top view 400 by
     * 200 lands at x=340, y=-200, so minScrollY becomes -200.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        topView?.let { view ->
            view.x = (width - view.width) / 2F
            view.y = -view.height.toFloat()
        }
        bottomView?.let { view ->
            view.x = (width - view.width) / 2F
            view.y = height.toFloat()
        }
        leftView?.let { view ->
            view.x = -view.width.toFloat()
            view.y = (height - view.height) / 2F
        }
        rightView?.let { view ->
            view.x = width.toFloat()
            view.y = (height - view.height) / 2F
        }
        minScrollX = -(leftView?.width ?: 0)
        maxScrollX = rightView?.width ?: 0
        minScrollY = -(topView?.height ?: 0)
        maxScrollY = bottomView?.height ?: 0
    }
    /**
     * While an edge is out, the whole delta on its axis is reported as consumed, so the child
     * stays still and the layout moves by the damped delta until the edge retracts; otherwise
     * nothing is consumed.
     */
    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        when (currRegion) {
            1, 2 -> {
                if (canScrollVertically(dy)) {
                    consumed[1] = dy
                }
            }
            3, 4 -> {
                if (canScrollHorizontally(dx)) {
                    consumed[0] = dx
                }
            }
            else -> {
            }
        }
        scrollByDelta(consumed[0], consumed[1])
    }
    /**
     * Movement the child could not use, such as pulling past its end, reveals an edge view
     * instead.
     */
    override fun onNestedScroll(target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int) {
        scrollByDelta(dxUnconsumed, dyUnconsumed)
    }
    override fun onNestedScrollAccepted(child: View, target: View, axes: Int, type: Int) {
        parentHelper.onNestedScrollAccepted(child, target, axes, type)
    }
    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        _lastScrollXDir = l - oldl
        _lastScrollYDir = t - oldt
        onScrollChangedListener?.invoke(this, l, t)
    }
    /**
     * Only TYPE_TOUCH is accepted, so flings from a child never pull an edge view out.
     */
    override fun onStartNestedScroll(child: View, target: View, axes: Int, type: Int): Boolean {
        return nestedScrollEnabled && type == ViewCompat.TYPE_TOUCH
    }
    override fun onStopNestedScroll(target: View, type: Int) {
        parentHelper.onStopNestedScroll(target, type)
    }
    /**
     * Returning true on DOWN keeps the gesture's later events coming here. A move that scrolls
     * asks ancestors not to intercept; a move that cannot scroll returns false.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                val dx = (lastTouchX - event.x).toInt()
                val dy = (lastTouchY - event.y).toInt()
                lastTouchX = event.x
                lastTouchY = event.y
                if (scrollByDelta(dx, dy)) {
                    requestDisallowInterceptTouchEvent(true)
                } else {
                    return false
                }
            }
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                lastTouchY = event.y
            }
            else -> {
                return super.onTouchEvent(event)
            }
        }
        return true
    }
    /**
     * Every scroll, including scrollBy and the animation, passes through here. Once a side is out,
     * the value is held between that side's limit and 0, so dragging back past zero stops there
     * instead of revealing the opposite view.
     */
    override fun scrollTo(x: Int, y: Int) {
        val region = currRegion
        val scrollX = when (region) {
            3 -> clamp(x, minScrollX, 0)
            4 -> clamp(x, 0, maxScrollX)
            else -> clamp(x, minScrollX, maxScrollX)
        }
        val scrollY = when (region) {
            1 -> clamp(y, minScrollY, 0)
            2 -> clamp(y, 0, maxScrollY)
            else -> clamp(y, minScrollY, maxScrollY)
        }
        super.scrollTo(scrollX, scrollY)
    }
    /**
     * Divides both deltas by resistence and truncates: 7 px at resistence 2 moves 3. With an edge
     * out, only its axis moves; otherwise the larger raw delta picks the axis. Returns false when
     * disabled or out of range and true otherwise, even if truncation left nothing to move.
     */
    private fun scrollByDelta(deltaX: Int, deltaY: Int): Boolean {
        if(!this.touchScrollEnabled){
            return false
        }
        val dx = (deltaX / resistence).toInt()
        val dy = (deltaY / resistence).toInt()
        if (dx != 0 || dy != 0) {
            when (currRegion) {
                1, 2 -> {
                    if (!canScrollVertically(dy)) {
                        return false
                    }
                    scrollBy(0, dy)
                }
                3, 4 -> {
                    if (!canScrollHorizontally(dx)) {
                        return false
                    }
                    scrollBy(dx, 0)
                }
                else -> {
                    if (abs(deltaX) > abs(deltaY)) {
                        if (!canScrollHorizontally(dx)) {
                            return false
                        }
                        scrollBy(dx, 0)
                    } else {
                        if (!canScrollVertically(dy)) {
                            return false
                        }
                        scrollBy(0, dy)
                    }
                }
            }
        }
        return true
    }

    /**
     * Depth-first in child order: returns the first NestedScrollingChild under the point that can
     * scroll vertically either way, and searches inside other containers under the point.
     */
    private fun findVerticalScrollChild(view: ViewGroup, x: Float, y: Float): View? {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (isTouchInside(child, x, y)) {
                if (child is NestedScrollingChild && (child.canScrollVertically(1) || child
                        .canScrollVertically(-1))) {
                    return child
                } else if (child is ViewGroup) {
                    val r = findVerticalScrollChild(child, x, y)
                    if (r != null) {
                        return r
                    }
                }
            }
        }
        return null
    }

    private fun findHorizontalScrollChild(view: ViewGroup, x: Float, y: Float): View? {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            if (isTouchInside(child, x, y)) {
                if (child is NestedScrollingChild && (child.canScrollHorizontally(1) || child
                        .canScrollHorizontally(-1))) {
                    return child
                } else if (child is ViewGroup) {
                    val r = findHorizontalScrollChild(child, x, y)
                    if (r != null) {
                        return r
                    }
                }
            }
        }
        return null
    }
    /**
     * Uses inclusive edges, after truncating the point to whole pixels.
     */
    private fun isTouchInside(view: View, x: Float, y: Float): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        val left = location[0]
        val right = location[0] + view.width
        val top = location[1]
        val bottom = location[1] + view.height
        return left <= x.toInt() && right >= x.toInt() && top <= y.toInt() && bottom >= y.toInt()
    }
    /**
     * Callers always pass min ≤ max, since every range straddles 0.
     */
    private fun clamp(where: Int, min: Int, max: Int): Int {
        var v = where
        if (v < min) {
            v = min
        } else if (v > max) {
            v = max
        }
        return v
    }
    /**
     * Skipped when already at the target; invalidate triggers computeScroll, which advances the
     * layout each frame.
     */
    private fun animateScrollTo(x: Int, y: Int) {
        val startX = scrollX
        val startY = scrollY
        if (startX == x && startY == y) {
            return
        }
        scroller.startScroll(startX, startY, x - startX, y - startY, resetDuration)
        invalidate()
    }
}
