/*
 * Returns a fresh AnimatorSet on every invocation, holding no animations yet.
 */
package com.lorroro.m.ui.homepage

import android.animation.AnimatorSet

object HomepageActivityShowResearchSetInit : () -> AnimatorSet {
    override fun invoke(): AnimatorSet {
        return AnimatorSet()
    }
}
