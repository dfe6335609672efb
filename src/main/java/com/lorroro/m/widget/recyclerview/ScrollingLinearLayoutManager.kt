/*
 * Smooth-scrolls a linear list so the run takes about a set duration whatever its length. The
 * layout manager estimates the pixel distance from the first visible child's height times the
 * number of positions to travel. It gives that estimate and the configured duration to an inner
 * scroller, which spends time on each step in proportion to the step's share of the estimate.
 */
package com.lorroro.m.widget.recyclerview

import android.content.Context
import android.graphics.PointF
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.abs
import kotlin.math.sqrt

open class ScrollingLinearLayoutManager(context: Context, orientation: Int, reverseLayout: Boolean, private val scrollDuration: Int) : LinearLayoutManager(context, orientation, reverseLayout) {
    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        // With no attached children there is nothing to measure, so no scroll starts.
        val firstVisibleChild = recyclerView.getChildAt(0) ?: return
        val itemHeight = firstVisibleChild.height
        val currentPosition = recyclerView.getChildLayoutPosition(firstVisibleChild)
        // Example: first visible position 2, item height 100, target 7 gives 500 px. When the
        // target is the current item the child's offset is used instead, so a child at y = -40
        // gives 40. Uniform item height is assumed, and height is used on either orientation.
        val distanceInPixels = abs((currentPosition - position) * itemHeight).let {
            if(it == 0) {
                abs(firstVisibleChild.y).toInt()
            } else it
        }
        val smoothScroller = ScaledSmoothScroller(recyclerView.context, distanceInPixels, scrollDuration)
        smoothScroller.targetPosition = position
        startSmoothScroll(smoothScroller)
    }

    private inner class ScaledSmoothScroller(
        context: Context,
        distance: Int,
        duration: Int
    ) : LinearSmoothScroller(context) {

        private val distance: Float = distance.toFloat()
        private val duration: Float = duration.toFloat()

        /**
         * Example: distance 500 and duration 300 give 150 ms for a 250 px step.
         */
        override fun calculateTimeForScrolling(dx: Int): Int {
            val proportion = dx.toFloat() / distance
            return (duration * proportion).toInt()
        }

        /**
         * Direction comes from the outer layout manager, so its orientation and reverseLayout are
         * respected.
         */
        override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
            return this@ScrollingLinearLayoutManager
                .computeScrollVectorForPosition(targetPosition)
        }

        override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
            val dx = calculateDxToMakeVisible(targetView, horizontalSnapPreference)
            val dy = calculateDyToMakeVisible(targetView, verticalSnapPreference)
            // dx and dy are the offsets that bring the target into view under the inherited snap
            // preferences.
            val distance = sqrt((dx * dx + dy * dy).toDouble()).toInt()
            val time = calculateTimeForDeceleration(distance)
            if (time > 0) {
                // The last approach runs with the whole configured duration and the deceleration
                // curve, and only when some distance remains.
                action.update(-dx, -dy, duration.toInt(), mDecelerateInterpolator)
            }
        }
    }

}
