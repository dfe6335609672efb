/*
 * Function object that returns a new ChooseAddressRefactorFragment from its newInstance factory on
 * every call.
 */
package com.lorroro.m.ui.homepage

import com.lorroro.m.ui.decoration.common.chooseaddress.refactor.ChooseAddressRefactorFragment

object HomepageActivityChooseAddressInit : () -> ChooseAddressRefactorFragment {
    override fun invoke(): ChooseAddressRefactorFragment {
        return ChooseAddressRefactorFragment.newInstance()
    }
}
