/*
 * Returns the pixel value that DisplayUtils.dipToPxSystem gives for 1 dp, computed on each call.
 */
package com.lorroro.m.ui.decoration.tab2.company.home

import com.lorroro.lib.utils.DisplayUtils

object Dp1Provider : () -> Int {
    override fun invoke(): Int {
        return DisplayUtils.dipToPxSystem(1f)
    }
}
