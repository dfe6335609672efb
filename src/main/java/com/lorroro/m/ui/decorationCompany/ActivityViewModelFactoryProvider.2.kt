/*
 * Returns the hosting activity's default ViewModel factory when invoked; requireActivity throws if
 * the fragment is not attached.
 */
package com.lorroro.m.ui.decorationCompany

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

@Suppress("DEPRECATION")
internal class ActivityViewModelFactoryProvider(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
