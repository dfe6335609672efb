/*
 * Supplies opaque black as an ARGB int on each call.
 */
package com.lorroro.m.ui.live

import android.graphics.Color

private class BlackGroundColorSupplier: () -> Int {
    override fun invoke(): Int {
        return Color.parseColor("#000000")
    }

}
