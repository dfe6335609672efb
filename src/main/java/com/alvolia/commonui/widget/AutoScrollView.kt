/*
 * Shows its children one at a time in a vertical ticker and scrolls up to the next one on a timer.
 * setData builds the children through the adapter and, when there is more than one, posts the
 * first scrollToNext after DELAY_TIME. scrollToNext animates a scroll with the Scroller, which
 * computeScroll drives, and starts the countdown. When the countdown finishes, it moves the first
 * child to the end and calls scrollToNext again. state records whether that loop is running, so
 * pause cancels only a running timer.
 */
package com.alvolia.commonui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.Scroller

class AutoScrollView<R, T : ItemView<R>> : LinearLayout {
    companion object {
        const val DELAY_TIME = 3000L
        const val INTERVAL_TIME = 1000L
        const val STATE_START = 1
        const val STATE_PAUSE = 2
    }

    private var adapter: Adapter<R, T>? = null
    private var state = STATE_PAUSE
    /**
     * This is a separate delegate so that pause and resume can check isInitialized without
     * creating the timer.
     */
    private val countDownTimerDelegate = lazy {
        AutoScrollTimer(this)
    }
    private val countDownTimer by countDownTimerDelegate
    private val scroller by lazy {
        Scroller(context)
    }

    constructor(ctx: Context) : super(ctx) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initView()
    }

    private fun initView() {
        orientation = VERTICAL
    }

    internal fun scrollToNext() {
        state = STATE_START
        // Scrolls down from the current offset by the view's own height; with scrollY 0 and height
        // 120 it ends at 120.
        scroller.startScroll(0, scrollY, 0, height)
        invalidate()
        countDownTimer.start()

        adapter?.apply {
            showNext()
        }
    }

    override fun computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            invalidate()
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        pause()
    }

    fun pause() {
        if (countDownTimerDelegate.isInitialized() && state != STATE_PAUSE) {
            countDownTimer.cancel()
            state = STATE_PAUSE
        }
    }

    fun release() {
        adapter?.clear()
    }

    fun resume() {
        // Restarts the countdown only if the timer exists, the loop is not marked as started and
        // there is something to show.
        if (countDownTimerDelegate.isInitialized() && state != STATE_START && childCount > 0) {
            countDownTimer.start()
        }
    }

    /**
     * Everything is reset before rebuilding: the children are removed, the timer is cancelled and
     * the scroll goes back to the top. The first item's onViewCreated runs at once, and a single
     * item never scrolls.
     */
    fun setData(adapter: Adapter<R, T>, dataList: List<R>) {
        removeAllViews()
        pause()
        scrollTo(0, 0)
        this.adapter = adapter
        dataList.forEach {
            adapter.createView(it, this)?.apply {
                addView(this)
            }
        }
        adapter.showNext()
        if (dataList.size > 1) {
            postDelayed({
                scrollToNext()
            }, DELAY_TIME)
        }
    }
}
