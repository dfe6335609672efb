/*
 * Item animator that slides each newly added row in from the right. It starts the row one
 * root-view width to the right and animates translationX back to zero with a decelerating curve by
 * default. animateAdd starts this at once and reports start and end through the SimpleItemAnimator
 * dispatch calls. Removals, moves and changes return true without running any animation.
 */
package com.lorroro.m.widget.transition

import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator

import androidx.core.view.ViewCompat
import androidx.core.view.ViewPropertyAnimatorListener
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

/**
 * A [SimpleItemAnimator] that
 * only does translation animations for newly added items. Animations for items that are removed
 * are disabled
 *
 */
open class TranslateInRightAnimator : SimpleItemAnimator() {
	private var interpolator: Interpolator = DecelerateInterpolator()
	private var pendingAdditions = java.util.ArrayList<RecyclerView.ViewHolder>()

	/**
	 * Example: adapter position 3 with addDuration 120 gives a 90 ms delay; abs keeps a negative
	 * position from giving a negative delay.
	 */
	protected open fun getStaggerDelay(holder: RecyclerView.ViewHolder): Long {
		return Math.abs(holder.adapterPosition * addDuration / 4)
	}

	private fun dispatchFinishedWhenDone() {
		// Signals that all animations are done only when isRunning reports that none are in
		// progress.
		if (!isRunning) {
			dispatchAnimationsFinished()
		}
	}

	private fun animateAddImpl(holder: RecyclerView.ViewHolder?) {
		// A null holder gets no animation and no dispatch calls.
		if (holder == null) {
			return
		}
		val view = holder.itemView

		ViewCompat.animate(view)
			.translationX(0f)
			.setDuration(addDuration)
			.setInterpolator(interpolator)
			.setListener(object : ViewPropertyAnimatorListener {
				override fun onAnimationStart(view: View) {
					dispatchAddStarting(holder)
				}

				override fun onAnimationCancel(view: View) {

				}

				override fun onAnimationEnd(view: View) {
					// Reporting the finish lets RecyclerView know it may reuse the holder.
					dispatchAddFinished(holder)
					pendingAdditions.remove(holder)
					dispatchFinishedWhenDone()
				}
			})
			.start()
	}

	private fun moveOffScreenRight(holder: RecyclerView.ViewHolder?) {
		if (holder == null) return
		val view = holder.itemView
		// Root view width is used so the item starts wholly outside the window, not just outside
		// the list.
		view.translationX = view.rootView.width.toFloat()
	}

	override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
		moveOffScreenRight(holder)
		animateAddImpl(holder)
		return true
	}

	override fun runPendingAnimations() {

	}

	/**
	 * Replaces the curve for add animations started after this call.
	 */
	fun setInterpolator2(interpolator: Interpolator) {
		this.interpolator = interpolator
	}


	/**
	 * Removals, moves and changes report an animation but start none, so they appear with no
	 * visual transition.
	 */
	override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
		return true
	}


	override fun animateMove(holder: RecyclerView.ViewHolder?, fromX: Int, fromY: Int, toX: Int, toY: Int): Boolean {
		return true
	}

	override fun animateChange(oldHolder: RecyclerView.ViewHolder?, newHolder: RecyclerView.ViewHolder?, fromLeft: Int, fromTop: Int, toLeft: Int, toTop: Int): Boolean {
		return true
	}

	override fun endAnimation(item: RecyclerView.ViewHolder) {
		val view = item.itemView

		// stop any current animations
		view.animate().cancel()
	}

	override fun isRunning(): Boolean {
		return true
	}

	/**
	 * Ends all animations currently running
	 */
	override fun endAnimations() {
		dispatchAnimationsFinished()
	}
}
