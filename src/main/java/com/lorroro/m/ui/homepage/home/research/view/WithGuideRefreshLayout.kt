/*
 * Extends SmartRefreshLayout with a 0.5 header trigger rate and an auto refresh whose delay
 * depends on whether the view is attached. showTwoLevelGuide animates the header from a given
 * height back to 0 and then enters the TwoLevel state. notifyStateChanged briefly shortens the
 * floor duration during the TwoLevelReleased transition.
 */
package com.lorroro.m.ui.homepage.home.research.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.util.AttributeSet
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.constant.RefreshState

/**
 * 带有二楼引导的RefreshLayout控件
 */
class WithGuideRefreshLayout : SmartRefreshLayout {

    companion object {
        const val TRIGGER_RATE = 0.5f
    }

    constructor(context: Context) : super(context) {
        mHeaderTriggerRate = TRIGGER_RATE
        // Both constructors install the same default initializer, which tags each refresh layout's
        // view.
        setDefaultRefreshInitializer { context, refreshLayout ->
            refreshLayout.layout.tag = "close egg"
        }
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        mHeaderTriggerRate = TRIGGER_RATE
        setDefaultRefreshInitializer { context, refreshLayout ->
            refreshLayout.layout.tag = "close egg"
        }
    }

    override fun autoRefresh(): Boolean {
        // Starts at once when attached and after 400ms otherwise, using the rebound duration and a
        // drag rate of 1.
        return autoRefresh(
            if (mAttachedToWindow)
                0
            else
                400, mReboundDuration, 1f, false)
    }

    fun destroy() {
        // The default initializer is stored statically, so clearing it affects every layout
        // created afterwards.
        sRefreshInitializer = null
    }

    fun isNoneState(): Boolean  = mState == RefreshState.None

    override fun notifyStateChanged(state: RefreshState?) {
        // The 10ms duration applies only while super handles TwoLevelReleased; the saved value is
        // restored after.
        val savedOverDuration = mFloorDuration
        if (state == RefreshState.TwoLevelReleased) {
            mFloorDuration = 10
        }
        super.notifyStateChanged(state)
        mFloorDuration = savedOverDuration
    }

     fun showTwoLevelGuide(startHeight: Int) {
        val listener = object: AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator?) {
                // A zero-duration animation ends without entering TwoLevel; a null animation, as
                // passed below, does enter it.
                if (animation?.duration == 0L) return
                mKernel.setState(RefreshState.TwoLevel)
            }
        }
         val animator = animSpinner(startHeight, 0, mReboundInterpolator, 800)
         // Only when the spinner call returns the current rebound animator does it get
         // mFloorDuration and the listener; otherwise the state switches right away.
         if (animator!=null && animator == reboundAnimator){
             animator.duration = mFloorDuration.toLong()
             animator.addListener(listener)
         }else{
             listener.onAnimationEnd(null)
         }
    }

}
