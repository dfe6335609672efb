/*
 * Returns the host activity's ViewModelStore only when invoked, so a fragment can share ViewModels
 * kept at activity scope.
 */
package com.lorroro.m.ui.decorationCompany

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment
) : () -> ViewModelStore {

    override fun invoke() = fragment.requireActivity().viewModelStore

}
