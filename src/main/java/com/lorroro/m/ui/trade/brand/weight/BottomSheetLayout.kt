/*
 * A FrameLayout that holds one content view and slides it vertically through translationY. The
 * content sits range pixels down at process 0 and fully up at process 1. applyProcess moves the
 * content and notifies the process listener, and setProcess, its animator and finger drags all go
 * through it. onInterceptTouchEvent decides when a vertical move on the content becomes a drag of
 * the sheet, using canScroll to yield to nested scrollables. onTouchEvent then turns finger
 * movement into process and settles at the nearer end on release.
 */
package com.lorroro.m.ui.trade.brand.weight

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import kotlin.math.abs

/**
 * 品牌页底部浮层：内容收起时只在底部露出 peekHeight，上拉展开到整个布局的高度。
 * process runs from 0 (collapsed) to 1 (expanded); state uses BottomSheetBehavior's numbers
 * (STATE_EXPANDED 3, STATE_COLLAPSED 4, STATE_DRAGGING 1, STATE_SETTLING 2). Touches above the
 * content fall through to the views below.
 */
class BottomSheetLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs) {

    /**
     * Null when no content is set; the touch and layout paths all check it.
     */
    private var contentView: View? = null
    private var peekHeight = 0
    private var animator: ValueAnimator? = null
    private var processListener: ((Float) -> Unit)? = null
    private var touchStateListener: ((View, Int) -> Unit)? = null
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop
    private var downY = 0f
    /**
     * downY stays at the touch start for the slop test, while lastY follows each move for the
     * step-by-step drag delta.
     */
    private var lastY = 0f
    /**
     * Shared by both touch methods: reset on each intercepted DOWN, set once a move passes
     * touchSlop, and cleared on release in onTouchEvent.
     */
    private var dragging = false

    var state = BottomSheetBehavior.STATE_COLLAPSED
        private set

    var process = 0f
        private set

    /** How far the content moves between collapsed and expanded. */
    private val range: Int
        get() = (height - peekHeight).coerceAtLeast(0)

    /**
     * Shows view as the sheet's content, collapsed to peekHeight.
     */
    fun setContentView(view: View, peekHeight: Int) {
        // Removing any earlier content first cancels its animation and resets its translation.
        removeContentView()
        this.peekHeight = peekHeight
        contentView = view
        (view.parent as? ViewGroup)?.removeView(view)
        // The content fills the layout, and only its translation leaves the peek showing: with
        // height 1000 and peekHeight 200, collapsed means translationY 800.
        addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        state = BottomSheetBehavior.STATE_COLLAPSED
        applyProcess(0f)
    }

    /**
     * Takes the content out, so that it can go back to another parent.
     */
    fun removeContentView() {
        // Cancelling runs onAnimationEnd, which sets state from the old process.
        animator?.cancel()
        contentView?.let {
            it.translationY = 0f
            removeView(it)
        }
        contentView = null
        // Assigned after the cancel above so it overrides the state that onAnimationEnd just set.
        state = BottomSheetBehavior.STATE_COLLAPSED
        // Set directly, so the process listener is not told about this reset.
        process = 0f
    }

    /**
     * Moves the sheet to process (0 collapsed, 1 expanded), sliding there when animate is true.
     */
    fun setProcess(process: Float, animate: Boolean) {
        animator?.cancel()
        val target = process.coerceIn(0f, 1f)
        // With no content there is nothing to animate, so it jumps: 1 gives EXPANDED, 0 gives
        // COLLAPSED, and any value between gives SETTLING.
        if (!animate || contentView == null) {
            applyProcess(target)
            state = stateOf(target)
            return
        }
        // Set after the old animator is cancelled, because that animator's end callback would
        // otherwise overwrite SETTLING.
        state = BottomSheetBehavior.STATE_SETTLING
        // Starts from the current process, so an interrupted slide continues from where it
        // stopped.
        animator = ValueAnimator.ofFloat(this.process, target).apply {
            duration = 250
            addUpdateListener { applyProcess(it.animatedValue as Float) }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    // Reads the process actually reached, which maps to SETTLING if this animator
                    // is cancelled partway.
                    state = stateOf(this@BottomSheetLayout.process)
                }
            })
            start()
        }
    }

    fun setOnProcessChangedListener(listener: (Float) -> Unit) {
        processListener = listener
    }

    /**
     * The listener gets 2 while a finger is on the sheet and 1 once it is lifted.
     */
    fun setOnTouchListener(listener: (View, Int) -> Unit) {
        touchStateListener = listener
    }

    private fun stateOf(process: Float): Int = when {
        process >= 1f -> BottomSheetBehavior.STATE_EXPANDED
        process <= 0f -> BottomSheetBehavior.STATE_COLLAPSED
        else -> BottomSheetBehavior.STATE_SETTLING
    }

    private fun applyProcess(value: Float) {
        process = value.coerceIn(0f, 1f)
        // Example: range 800 and process 0.25 give translationY 600.
        contentView?.translationY = range * (1 - process)
        processListener?.invoke(process)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Reapplied after layout because range depends on height, which is 0 before the first
        // layout; after a resize the same process maps to the new range.
        contentView?.translationY = range * (1 - process)
    }

    private fun isOnContent(ev: MotionEvent): Boolean {
        val content = contentView ?: return false
        // The visible top is the layout top plus the translation: with top 0 and translationY 800,
        // only y ≥ 800 counts as on the content.
        return ev.y >= content.top + content.translationY
    }

    /**
     * A vertical drag is taken over unless the sheet is expanded and the list under the finger can
     * still scroll that way.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = ev.y
                lastY = ev.y
                dragging = false
                // 2 is sent only when the press lands on the content; UP and CANCEL below send 1
                // under the same condition.
                if (isOnContent(ev)) touchStateListener?.invoke(this, 2)
            }
            MotionEvent.ACTION_MOVE -> {
                val dy = ev.y - downY
                if (!dragging && isOnContent(ev) && abs(dy) > touchSlop) {
                    val content = contentView
                    // Direction -1 asks whether the view can scroll up toward earlier content,
                    // which a downward finger (dy > 0) would do.
                    val innerScrolls = content != null && state == BottomSheetBehavior.STATE_EXPANDED &&
                            canScroll(content, ev.rawX, ev.rawY, if (dy > 0) -1 else 1)
                    if (!innerScrolls) {
                        dragging = true
                        // lastY restarts here so the first drag step in onTouchEvent does not
                        // include the slop distance.
                        lastY = ev.y
                        animator?.cancel()
                        state = BottomSheetBehavior.STATE_DRAGGING
                    }
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                if (isOnContent(ev)) touchStateListener?.invoke(this, 1)
            }
        }
        // Returning true takes the rest of the gesture away from the children and sends it to
        // onTouchEvent.
        return dragging
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent): Boolean {
        if (contentView == null) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                // A DOWN above the content returns false, so this layout receives no further
                // events of that gesture.
                if (!isOnContent(ev)) return false
                downY = ev.y
                lastY = ev.y
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                if (!dragging && abs(ev.y - downY) > touchSlop) {
                    dragging = true
                    animator?.cancel()
                    state = BottomSheetBehavior.STATE_DRAGGING
                }
                if (dragging && range > 0) {
                    // A finger moving down, a positive delta, lowers process: range 800 and a 40
                    // px move down from 0.5 give 0.45.
                    applyProcess(process - (ev.y - lastY) / range)
                }
                lastY = ev.y
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Sends 1 on every release that reaches here, unlike the intercept path, which
                // checks isOnContent first.
                touchStateListener?.invoke(this, 1)
                if (dragging) {
                    dragging = false
                    // Settles on whichever end is nearer.
                    setProcess(if (process >= 0.5f) 1f else 0f, true)
                }
                return true
            }
        }
        return super.onTouchEvent(ev)
    }

    private fun canScroll(view: View, rawX: Float, rawY: Float, direction: Int): Boolean {
        val location = IntArray(2)
        view.getLocationOnScreen(location)
        // The hit test uses screen coordinates because rawX and rawY are screen positions and each
        // child is measured by its own on-screen location.
        if (rawX < location[0] || rawX >= location[0] + view.width || rawY < location[1] || rawY >= location[1] + view.height) {
            return false
        }
        if (view.canScrollVertically(direction)) return true
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                // Any child under the point that can scroll that way counts, at any depth.
                if (canScroll(view.getChildAt(i), rawX, rawY, direction)) return true
            }
        }
        return false
    }
}
