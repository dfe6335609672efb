/*
 * Supplies the host activity's default ViewModel factory on each call, so ViewModels built with it
 * are activity-scoped and shared across fragments.
 */
package com.lorroro.m.ui.community.circle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
