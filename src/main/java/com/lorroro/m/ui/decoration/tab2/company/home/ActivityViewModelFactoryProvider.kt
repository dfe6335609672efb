/*
 * Returns, on each call, the hosting activity's default ViewModel factory; requireActivity throws
 * while the fragment is not attached.
 */
package com.lorroro.m.ui.decoration.tab2.company.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val thisActivityViewModels: Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
