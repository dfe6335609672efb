/*
 * Slides a floating question panel aside while the user drags inside the CoordinatorLayout, and
 * brings it back 1.5 seconds after the finger lifts. onTouchEvent records the down position, hides
 * the panel on a long enough vertical move and schedules the show on up. startInOrOutAnimation
 * does the work, and its state guard makes repeated moves or ups animate only once. The pending
 * show runs on the main thread in a MainScope coroutine and is replaced by each new up.
 */
package com.lorroro.m.ui.userCenter.bydesigner

import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.lorroro.lib.utils.DisplayUtils
import com.lorroro.m.R
import com.lorroro.m.widget.DesignerQuestionFloatView
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.math.abs

class DesignerUserCenterQuestionBehavior(val context: Context, attr: AttributeSet) :
    CoordinatorLayout.Behavior<ConstraintLayout>(context, attr) {

    /**
     * Holds STATE_SHOWN or STATE_HIDDEN and changes only in startInOrOutAnimation, just before its
     * animation starts.
     */
    var state = STATE_SHOWN
    private var touchHandled = false
    /**
     * Tracks the icon's rotation; false means it is turned 180 degrees.
     */
    var iconExpanded = true
    private val scope = MainScope()
    private var showJob: Job? = null

    override fun onTouchEvent(parent: CoordinatorLayout, child: ConstraintLayout, ev: MotionEvent): Boolean {
        // Child 0 is the animated background view, child 1 the question float view
        val backGroundView = child.getChildAt(0)
        val questionFloatView = child.getChildAt(1) as? DesignerQuestionFloatView
        if (ev.action == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis()
            downX = ev.x
            downY = ev.y
        }
        if (ev.action == MotionEvent.ACTION_MOVE) {
            moveX = ev.x
            moveY = ev.y
            // Direction doesn't matter: a down at y 200 and a move at 260 gives 60 pixels, which
            // is over 50, so the panel hides; a move at 230 gives 30 and does nothing.
            if (abs(downY - moveY) > 50) {
                startInOrOutAnimation(child.getChildAt(0), questionFloatView, true)
            }
        }
        if (ev.action == MotionEvent.ACTION_UP) {
            // Slide the view back in after a delay
            showJob?.cancel()
            showJob = scope.launch {
                delay(HIDE_DELAY_MS)
                // Skips the animation if the view left the window during the delay.
                if (child.isAttachedToWindow) {
                    startInOrOutAnimation(child.getChildAt(0), questionFloatView, false)
                }
            }
        }
        return super.onTouchEvent(parent, child, ev)
    }

    override fun onDetachedFromLayoutParams() {
        super.onDetachedFromLayoutParams()
        // Drops the pending show when this behavior is removed from its view.
        showJob?.cancel()
        showJob = null
    }

    private var downX = 0f
    private var downY = 0f
    private var moveX = 0f
    private var moveY = 0f
    private var downTime = 0L
    private var upTime = 0L


    private fun startInOrOutAnimation(
        view: View,
        questionFloatView: DesignerQuestionFloatView?,
        isHide: Boolean,
    ) {
        val iconView = view.findViewById<ImageView>(R.id.iv_icon)
        if (isHide) {
            // Returns early when already in the target state, so an animation in progress is never
            // restarted or repeated.
            if (state == STATE_HIDDEN) {
                return
            }
        } else {
            if (state == STATE_SHOWN) {
                return
            }
        }
        state = if (isHide) STATE_HIDDEN else STATE_SHOWN
        "startInOrOutAnimation:isHide =$isHide "
        // Hiding moves the background view along x from 0 to 56 dp, and showing moves it back,
        // over 200 ms.
        ObjectAnimator.ofFloat(
            view, "translationX", if (isHide) 0f else DisplayUtils.dipToPxSystem(56f).toFloat(),
            if (isHide) DisplayUtils.dipToPxSystem(56f).toFloat() else 0f
        ).apply {
            duration = 200
        }.start()

        // When hiding, an open question detail view is also closed with its own animation.
        if (state == STATE_HIDDEN && questionFloatView?.isHide() == false) {
            questionFloatView.setHide(true)
            questionFloatView.showOrHideQuestionDetailViewWithAnimation()
        }

        // Only turns the icon back to 0 degrees when it is rotated; rotateIcon then sets
        // iconExpanded to true.
        if (!iconExpanded) iconView?.let(::rotateIcon)
    }

    /**
     * Animates from the current orientation to the other one and flips iconExpanded, so calls
     * alternate between 0 to 180 and 180 to 0 degrees.
     */
    fun rotateIcon(chilidView: View) {
        ObjectAnimator.ofFloat(
            chilidView,
            "rotation",
            if (iconExpanded) 0f else 180f,
            if (iconExpanded) 180f else 0f
        ).apply {
            duration = 200
        }.start()
        iconExpanded = !iconExpanded

    }


    companion object {
        const val HIDE_DELAY_MS = 1500L
        const val STATE_SHOWN = 1
        const val STATE_HIDDEN = 2
    }

}
