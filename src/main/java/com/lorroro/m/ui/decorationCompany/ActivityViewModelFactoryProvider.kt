/*
 * Returns the host activity's default ViewModel factory each time it is invoked, so a fragment can
 * build ViewModels scoped to that activity.
 */
package com.lorroro.m.ui.decorationCompany

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {

    override fun invoke() = fragment.requireActivity().defaultViewModelProviderFactory

}
