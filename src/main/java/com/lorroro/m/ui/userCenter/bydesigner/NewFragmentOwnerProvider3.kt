/*
 * Returns its constructor's fragment each time, holding no state beyond that reference.
 */
package com.lorroro.m.ui.userCenter.bydesigner

import androidx.fragment.app.Fragment

class NewFragmentOwnerProvider3(
    private val viewModelsFragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = viewModelsFragment
}
