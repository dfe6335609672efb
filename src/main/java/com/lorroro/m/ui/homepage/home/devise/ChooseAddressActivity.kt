/*
 * Hosts a single address-choosing fragment, which is added to the activity's container the first
 * time the activity is created.
 */
package com.lorroro.m.ui.homepage.home.devise

import android.os.Bundle
import android.view.LayoutInflater
import com.alibaba.android.arouter.facade.annotation.Route
import com.lorroro.m.R
import com.lorroro.m.base.BaseLifyCycleActivity
import com.lorroro.m.databinding.ActivityWithCompanyListBinding

/**
 * Registers this activity with ARouter so it can be opened by this path.
 */
@Route(path = "/devise/chooseaddress")
class ChooseAddressActivity : BaseLifyCycleActivity() {

    // Inflated reflectively through the binding's static inflate(LayoutInflater) and set as content view
    private val viewBinding: ActivityWithCompanyListBinding by lazy {
        val binding = ActivityWithCompanyListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityWithCompanyListBinding
        setContentView(binding.root)
        binding
    }

    private val mChooseAddressFragment: ChooseAddressFragment by lazy {
        ChooseAddressFragment.newInstance(true)
    }

    private fun showChooseArea() {
        supportFragmentManager.beginTransaction().apply {
            add(
                R.id.container, mChooseAddressFragment, ChooseAddressFragment::class.java.simpleName
            )
            show(mChooseAddressFragment)
            // Lets the commit go ahead even after state is saved, though the change may then be
            // lost if that state is restored.
            commitAllowingStateLoss()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading viewBinding here triggers its lazy inflation.
        setContentView(viewBinding.root)
        // On recreation the fragment manager restores the fragment itself, so adding it again is
        // skipped to avoid a second copy.
        if (savedInstanceState == null) showChooseArea()
    }
}
