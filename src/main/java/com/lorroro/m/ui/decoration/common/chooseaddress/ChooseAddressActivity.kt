/*
 * Hosts the address chooser: this routed activity inflates a container layout and places one
 * ChooseAddressRefactorFragment, created with true, into flContent.
 */
package com.lorroro.m.ui.decoration.common.chooseaddress

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityWithCompanyListBinding
import com.lorroro.m.ui.decoration.common.chooseaddress.refactor.ChooseAddressRefactorFragment

@Route(path = "/devise/chooseaddress")
class ChooseAddressActivity : BaseLifyCycleActivity() {

    private val viewBinding by lazy { ActivityWithCompanyListBinding.inflate(layoutInflater).apply { setContentView(root) } }
    private val mChooseAddressFragment by lazy { ChooseAddressRefactorFragment.newInstance(true) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(viewBinding.root)
        // On recreation the fragment manager restores the fragment it already holds, so adding
        // only on a fresh start keeps a single copy under the class-name tag.
        if (savedInstanceState == null) showChooseArea()
    }

    private fun showChooseArea() {
        supportFragmentManager.beginTransaction()
            .add(R.id.flContent, this.mChooseAddressFragment, ChooseAddressRefactorFragment::class.java.simpleName)
            .show(this.mChooseAddressFragment)
            .commitAllowingStateLoss()
    }
}
