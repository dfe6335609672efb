/*
 * Returns the host activity's view model store, so models are scoped to the activity; throws when
 * unattached.
 */
package com.lorroro.m.ui.live

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreSupplier(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }

}
