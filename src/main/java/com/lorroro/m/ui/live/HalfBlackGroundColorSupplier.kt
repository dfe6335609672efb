/*
 * Supplies black with alpha 0x7f, about half opaque, as an ARGB int.
 */
package com.lorroro.m.ui.live

import android.graphics.Color

private class HalfBlackGroundColorSupplier : () -> Int {
    override fun invoke(): Int {
        return Color.parseColor("#7f000000")
    }

}
