/*
 * Hands out the hosting activity's default ViewModel factory as a function value.
 */
package com.lorroro.m.ui.userCenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class DefaultFactoryGetter(private val fragment:Fragment):()->ViewModelProvider.Factory{
    override fun invoke(): ViewModelProvider.Factory {
        // requireActivity throws if the fragment is not attached, so invoke only while attached.
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
