/*
 * Function object that builds a new DecorationFragment on every call, taking no arguments.
 */
package com.lorroro.m.ui.homepage

import com.lorroro.m.ui.decoration.tab2.DecorationFragment

object HomepageActivityDeviseInit : () -> DecorationFragment {
    override fun invoke(): DecorationFragment {
        return DecorationFragment()
    }
}
