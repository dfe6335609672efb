/*
 * Provides a shared fast-out-slow-in interpolator and a rounded integer interpolation between two
 * values.
 */
package com.lorroro.m.widget.xtablayout;

import android.view.animation.Interpolator;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class TabAnimationUtils {
    public static final Interpolator FAST_OUT_SLOW_IN = new FastOutSlowInInterpolator();

    /**
     * Example: lerp(10, 20, 0.25f) gives 10 + round(2.5) = 13.
     */
    public static int lerp(int a, int b, float t) {
        return a + Math.round(t * (b - a));
    }
}
