/*
 * Supplies a new, empty AnimatorSet on each call, with nothing attached.
 */
package com.lorroro.m.ui.homepage

import android.animation.AnimatorSet

object HomepageActivityShowRefreshSetInit : () -> AnimatorSet {
    override fun invoke(): AnimatorSet {
        return AnimatorSet()
    }
}
