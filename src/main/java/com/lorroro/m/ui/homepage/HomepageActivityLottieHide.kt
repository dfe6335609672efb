/*
 * Action that sets the given Lottie view to GONE, so it is hidden and takes no layout space.
 */
package com.lorroro.m.ui.homepage

import android.view.View
import com.airbnb.lottie.LottieAnimationView

class HomepageActivityLottieHide(
    private val lottieView: LottieAnimationView,
) : () -> Unit {

    override fun invoke() {
        lottieView.visibility = View.GONE
    }
}
