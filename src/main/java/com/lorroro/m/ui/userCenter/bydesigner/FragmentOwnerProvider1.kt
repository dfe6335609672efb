/*
 * Returns the captured fragment on every call, for use as a view model owner.
 */
package com.lorroro.m.ui.userCenter.bydesigner

import androidx.fragment.app.Fragment

// viewModels 委托的 owner 提供者，返回所属 Fragment
class FragmentOwnerProvider1(
    private val viewModelsFragment: Fragment
) : Function0<Fragment> {
    override fun invoke(): Fragment = viewModelsFragment
}
