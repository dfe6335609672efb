/*
 * Supplies the hosting activity's default ViewModel factory whenever it is invoked;
 * requireActivity throws if the fragment is not attached at that moment.
 */
package com.lorroro.m.ui.decoration.company.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

/**
 *
 * DecorationCompanyFragment
 */

class ActivityFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
