package com.lorroro.lib.widget.appbar

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The header of the note detail page (pictures and text above the comments), a vertical container
 * in the page's layout. In a CoordinatorLayout with a [Behavior] it scrolls up by up to its own
 * height ([scrollRange]) and reports each offset to its listeners.
 */
class HHZHeaderView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    init {
        orientation = VERTICAL
    }

    interface OnOffsetChangedListener {
        fun onOffsetChanged(headerView: HHZHeaderView, offset: Float)
    }

    private val offsetListeners = ArrayList<OnOffsetChangedListener>()
    private var flingUnConsumedListener: (() -> Unit)? = null

    val scrollRange: Int
        get() = height

    val behavior: Behavior?
        get() = (layoutParams as? CoordinatorLayout.LayoutParams)?.behavior as? Behavior

    fun addOffsetChangedListener(listener: OnOffsetChangedListener) {
        offsetListeners.add(listener)
    }

    fun setOnHeaderFlingUnConsumedListener(listener: () -> Unit) {
        flingUnConsumedListener = listener
    }

    /** With no content below, the header keeps at least the given height. */
    fun setEmptyContent(empty: Boolean, height: Int) {
        minimumHeight = if (empty) height else 0
    }

    fun release() {
        offsetListeners.clear()
        flingUnConsumedListener = null
    }

    /** Moves the header by dy within min..max of its offset; returns the distance it took. */
    class Behavior : CoordinatorLayout.Behavior<HHZHeaderView>() {
        fun scroll(parent: CoordinatorLayout, header: HHZHeaderView, dy: Int, min: Int, max: Int): Int {
            val old = header.translationY.toInt()
            val new = (old - dy).coerceIn(min, max)
            header.translationY = new.toFloat()
            header.offsetListeners.forEach { it.onOffsetChanged(header, header.translationY) }
            if (new == min && dy > 0) header.flingUnConsumedListener?.invoke()
            return old - new
        }

        /** When scrolling stops, a header that is more than half gone collapses, else it opens fully. */
        fun refreshState(parent: CoordinatorLayout, header: HHZHeaderView) {
            val offset = header.translationY.toInt()
            val target = if (-offset > header.scrollRange / 2) -header.scrollRange else 0
            scroll(parent, header, offset - target, -header.scrollRange, 0)
        }
    }
}
