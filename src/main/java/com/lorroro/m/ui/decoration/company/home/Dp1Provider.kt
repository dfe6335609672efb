/*
 * Returns the pixel size of one dp, computed through ScreenUtils on each call.
 */
package com.lorroro.m.ui.decoration.company.home

import com.lorroro.lib.utils.ScreenUtils

/**
 *
 * DecorationCompanyFragment
 */

internal object Dp1Provider : () -> Int {
    override fun invoke(): Int {
        return ScreenUtils.dpToPx(1f)
    }
}
