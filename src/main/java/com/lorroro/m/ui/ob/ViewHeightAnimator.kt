/*
 * Animates a view's height down to nothing or up to its content height, over 200 ms at a constant
 * rate. Each public function first measures the view with a fixed width and an unbounded height to
 * get its full content height. It then starts an Animation subclass whose applyTransformation
 * rewrites layoutParams.height on each frame. Collapse ends by setting the view GONE; expand makes
 * it VISIBLE at height 0 and ends at WRAP_CONTENT.
 */
package com.lorroro.m.ui.ob

import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.view.animation.Transformation

object ViewHeightAnimator {
    // 把一个view的高度动态变小
    fun collapse(view: View) {
        // An exact width with an UNSPECIFIED height yields the height the content needs at the
        // current width.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val initialHeight = view.measuredHeight
        val collapseAnimation: Animation = CollapseAnimation(view, initialHeight)
        collapseAnimation.duration = 200
        collapseAnimation.interpolator = LinearInterpolator()
        view.startAnimation(collapseAnimation)
    }

    class CollapseAnimation(
        private val view: View,
        private val initialHeight: Int
    ) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                view.visibility = View.GONE
            } else {
                val layoutParams = view.layoutParams
                // With initialHeight 300, interpolatedTime 0.5 gives 150; the last frame sets GONE
                // and leaves the height at the previous frame's value, which expand resets to 0.
                layoutParams.height = initialHeight - (initialHeight * interpolatedTime).toInt()
                view.requestLayout()
            }
        }
    }

    // 把一个view的高度动态变大
    fun expand(view: View) {
        // Uses the parent's width when the parent is a View, and falls back to the view's own
        // width otherwise.
        view.measure(
            View.MeasureSpec.makeMeasureSpec((view.parent as? View)?.width ?: view.width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        val finalHeight = view.measuredHeight
        // Height is set to 0 before the view is made visible, so it grows from nothing instead of
        // first showing at its old size.
        view.layoutParams.height = 0
        view.visibility = View.VISIBLE
        val expandAnimation: Animation = ExpandAnimation(view, finalHeight)
        expandAnimation.duration = 200
        expandAnimation.interpolator = LinearInterpolator()
        view.startAnimation(expandAnimation)
    }

    class ExpandAnimation(
        private val view: View,
        private val finalHeight: Int
    ) : Animation() {
        override fun applyTransformation(interpolatedTime: Float, t: Transformation) {
            if (interpolatedTime == 1f) {
                view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            } else {
                // With finalHeight 200, interpolatedTime 0.25 gives 50.
                view.layoutParams.height = (finalHeight * interpolatedTime).toInt()
            }
            view.requestLayout()
        }
    }
}
