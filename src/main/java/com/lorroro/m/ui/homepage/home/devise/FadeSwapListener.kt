/*
 * Animation listener that hands a fade over from one view to the next.
 */
package com.lorroro.m.ui.homepage.home.devise

import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation

internal class FadeSwapListener(
    private val view: View,
    private val nextView: View,
    private val nextAnimation: AlphaAnimation
): Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation?) {}

    /**
     * Runs once the outgoing fade ends: it removes that view from layout, then animates and
     * reveals the next.
     */
    override fun onAnimationEnd(animation: Animation?) {
        view.visibility = View.GONE
        nextView.startAnimation(nextAnimation)
        nextView.visibility = View.VISIBLE
    }

    override fun onAnimationRepeat(animation: Animation?) {}

}
