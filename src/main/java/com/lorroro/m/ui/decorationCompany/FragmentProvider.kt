/*
 * Wraps a fixed fragment as a producer function that returns that same instance on every call.
 */
package com.lorroro.m.ui.decorationCompany

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment
) : () -> Fragment {

    override fun invoke() = fragment

}
