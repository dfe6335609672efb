/*
 * Returns, on each call, the hosting activity's ViewModelStore, so ViewModels looked up through it
 * are shared with that activity.
 */
package com.lorroro.m.ui.decoration.tab2.company.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val thisActivityViewModels: Fragment): () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
