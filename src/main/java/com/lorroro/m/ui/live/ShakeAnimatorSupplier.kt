/*
 * Supplies a new animator that counts ints from 60 to 420 over three seconds.
 */
package com.lorroro.m.ui.live

import android.animation.ValueAnimator

private class ShakeAnimatorSupplier : () -> ValueAnimator {
    override fun invoke(): ValueAnimator {
        return ValueAnimator.ofInt(60, 420).apply {
            duration = 3000
        }
    }

}
