/*
 * Returns the host activity's ViewModelStore, so ViewModels resolved through it outlive the
 * fragment and are shared with sibling fragments.
 */
package com.lorroro.m.ui.community.circle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
