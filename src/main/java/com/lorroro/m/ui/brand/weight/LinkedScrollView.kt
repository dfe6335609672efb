/*
 * Scrolls a top container and a bottom container, stacked vertically, as one column whose scroll
 * position is clamped between zero and the content height minus the view height. It intercepts
 * mostly vertical drags. On each move, ViewFinder locates the touched child and a scrollable view
 * under the finger, and scrollWithViews decides whether that inner view, this view, or a
 * provider-supplied view takes the delta. On release, the velocity starts a Scroller fling, and
 * computeScroll feeds its increments through the same scrollWithViews. The listener gets state 0
 * on down, 2 on each move, and 1 when scrolling ends after the finger lifts.
 */
package com.lorroro.m.ui.brand.weight

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.widget.FrameLayout
import android.widget.Scroller
import com.lorroro.m.utils.DensityUtil
import kotlin.math.abs

/**
 * 嵌套滚动控件
 * 一个顶部View，一个底部View
 */
class LinkedScrollView : FrameLayout {
    val topContainer = FrameLayout(context)
    val bottomContainer = FrameLayout(context)
    private val scroller = Scroller(context)
    /**
     * One tracker serves all gestures; it is cleared on each ACTION_DOWN before the first movement
     * is recorded.
     */
    private val velocityTracker = VelocityTracker.obtain()

    /**
     * Providers supply the views that receive leftover deltas once this view is at its top or
     * bottom limit.
     */
    private var topScrollViewProvider: (() -> View?)? = null
    private var bottomScrollViewProvider: (() -> View?)? = null

    private var maxScrollOffset = 0
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    private var flingTopView: View? = null
    private var flingBottomView: View? = null

    /**
     * Scroller reports positions from the fling's start at 0, so each frame's delta is the new
     * position minus this one.
     */
    private var lastFlingY = 0
    private var flingActive = false
    var offsetBottomContainer = 0f
    /**
     * The last touch action seen; state 1 is reported only when this is ACTION_UP, so a fling
     * stopped by a new touch reports nothing.
     */
    var action = 0

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?=null, defStyleAttr: Int=0) : super(context, attrs, defStyleAttr) {
        addView(topContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(bottomContainer, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    fun attachBottomView(v: View, provider: (() -> View?)?) {
        bottomContainer.removeAllViews()
        bottomContainer.addView(v)
        bottomScrollViewProvider = provider
        requestLayout()
    }

    fun attachTopView(v: View, provider: (() -> View?)?) {
        topContainer.removeAllViews()
        topContainer.addView(v)
        topScrollViewProvider = provider
        requestLayout()
    }

    override fun canScrollVertically(direction: Int): Boolean {
        return if (direction > 0) {
            scrollY < maxScrollOffset
        } else {
            scrollY > 0
        }
    }

    /**
     * For fling positions 0, 40 and 70, the views receive deltas of 40 and then 30; invalidate
     * keeps computeScroll running until the fling ends.
     */
    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            val newFlingY = scroller.currY
            scrollWithViews(newFlingY - lastFlingY,
                    flingTopView,
                    flingBottomView)
            lastFlingY = newFlingY
            invalidate()
        } else {
            if (flingActive && action == MotionEvent.ACTION_UP) {
                scrollListener?.onScrollStateChanged(this, 1)
            }
            flingActive = false
            flingTopView = null
        }
    }

    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        if (ev.action == MotionEvent.ACTION_DOWN) {
            // 手指按下时，停止惯性滚动
            action = MotionEvent.ACTION_DOWN
            // Stopping the fling before children see the event makes computeScroll take its
            // finishing branch on the next frame.
            scroller.forceFinished(true)
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * Uses view.y relative to its parent; the bottom container may start up to
     * offsetBottomContainer above the top edge and still count as visible.
     */
    private fun isViewVisible(view: View): Boolean {
        val viewTop = view.y - scrollY
        val offset = if (view == bottomContainer) DensityUtil.dip2px(context, offsetBottomContainer) else 0
        return viewTop >= 0 - offset && viewTop + view.height <= height
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return when (ev.action) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = ev.x
                lastTouchY = ev.y
                false
            }
            MotionEvent.ACTION_MOVE -> {
                // The gesture is claimed once vertical travel exceeds horizontal travel since the
                // last recorded point; horizontal moves only reset that point.
                if (abs(lastTouchX - ev.x) < abs(lastTouchY - ev.y)) {
                    true
                } else {
                    lastTouchX = ev.x
                    lastTouchY = ev.y
                    false
                }
            }
            else -> {
                super.onInterceptTouchEvent(ev)
            }
        }
    }

    /**
     * Children are placed manually, top at 0 and bottom directly under it. With a top of 600, a
     * bottom of 1200 and a height of 1000, the maximum scroll is 800.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        topContainer.layout(0, 0, topContainer.measuredWidth, topContainer.measuredHeight)
        bottomContainer.layout(0, topContainer.measuredHeight, bottomContainer.measuredWidth,
                topContainer.measuredHeight + bottomContainer.measuredHeight)
        maxScrollOffset = topContainer.measuredHeight + bottomContainer.measuredHeight - height
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        // BrandDetailView relies on these deltas to track its offset and the bottom state.
        scrollListener?.onScrolled(this, l - oldl, t - oldt)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        action = ev.action
        return when (ev.action) {
            MotionEvent.ACTION_MOVE -> {
                // dy is positive when the finger moves up: from a y of 500 to 470 gives 30,
                // scrolling the content upward.
                val dy = (lastTouchY - ev.y).toInt()
                val targetTopView = ViewFinder.findChildAt(this, ev.rawX, ev.rawY)
                val targetBottomView = if (targetTopView != null) ViewFinder.findScrollableView(targetTopView, ev.rawX, ev.rawY, dy) else null
                scrollWithViews(dy, targetTopView, targetBottomView)
                lastTouchY = ev.y
                velocityTracker.addMovement(ev)
                scrollListener?.onScrollStateChanged(this, 2)
                true
            }
            MotionEvent.ACTION_UP -> {
                velocityTracker.addMovement(ev)
                velocityTracker.computeCurrentVelocity(1000)
                // Velocity is in pixels per second and is negated so that its sign matches dy.
                val velocityY: Int = -velocityTracker.yVelocity.toInt()
                val targetTopView = ViewFinder.findChildAt(this, ev.rawX, ev.rawY)
                val targetBottomView = if (targetTopView != null) ViewFinder.findScrollableView(targetTopView, ev.rawX, ev.rawY, velocityY) else null
                flingWithViews(velocityY, targetTopView, targetBottomView)
                true
            }
            MotionEvent.ACTION_DOWN -> {
                lastTouchY = ev.y
                velocityTracker.clear()
                velocityTracker.addMovement(ev)
                scrollListener?.onScrollStateChanged(this, 0)
                true
            }
            else -> {
                super.onTouchEvent(ev)
            }
        }
    }

    /**
     * scrollBy goes through scrollTo, so every scroll of this view, including fling steps, is
     * clamped here.
     */
    override fun scrollTo(x: Int, y: Int) {
        var scrollY = y
        when {
            y < 0 -> scrollY = 0
            y > maxScrollOffset -> scrollY = maxScrollOffset
        }
        super.scrollTo(x, scrollY)
    }
    private var scrollListener: LinkedScrollListener? = null
    fun setOnScrollListener(listener: LinkedScrollListener) {
        scrollListener = listener
    }
    private fun flingWithViews(velocity: Int, topView: View?, bottomView: View?) {
        lastFlingY = 0
        scroller.fling(0, 0, 0, velocity, 0, 0, Int.MIN_VALUE, Int.MAX_VALUE)
        flingTopView = topView
        flingBottomView = bottomView
        flingActive = true
        invalidate()
    }

    /**
     * 清除底部容器的子View。
     */
    fun clearBottomContainer() {
        // Dropping the provider means downward deltas at the bottom limit go nowhere until
        // attachBottomView sets a new one.
        bottomContainer.removeAllViews()
        bottomScrollViewProvider = null
    }

    private fun scrollWithViews(dy: Int, topView: View?, bottomView: View?) {
        if (dy == 0) {
            if (action == MotionEvent.ACTION_UP)
                scrollListener?.onScrollStateChanged(this, 1)
            return
        }
        // Priority order: a fully visible touched child passes the delta to its scrollable inner
        // view, then this view scrolls, and at a limit the delta goes to the bottom provider for
        // dy greater than 0 or the top provider otherwise.
        if (topView != null && isViewVisible(topView) && bottomView != null && bottomView.canScrollVertically(dy)) {
            bottomView.scrollBy(0, dy)
        } else if (canScrollVertically(dy)) {
            scrollBy(0, dy)
        } else {
            if (dy > 0) {
                bottomScrollViewProvider?.let { provider ->
                    provider()?.scrollBy(0, dy)
                }
            } else {
                topScrollViewProvider?.let { provider ->
                    provider()?.scrollBy(0, dy)
                }
            }
        }
    }

    /**
     * Implemented by BrandDetailView, which forwards the state values to its own listener.
     */
    interface LinkedScrollListener {
        /**
         * 当滚动状态更改时被调用。
         *
         * @param recyclerView 滚动发生更改的View.
         * @param newState     滚动视图的新滚动状态。
         */
        fun onScrollStateChanged(recyclerView: View, newState: Int) {}

        /**
         * Callback method to be invoked when the view has been scrolled.
         *
         * @param recyclerView The view which scrolled.
         * @param dx The amount of horizontal scroll.
         * @param dy The amount of vertical scroll.
         */
        fun onScrolled(recyclerView: View, dx: Int, dy: Int)
    }
}
