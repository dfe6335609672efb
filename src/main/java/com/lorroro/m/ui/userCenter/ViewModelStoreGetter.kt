/*
 * Hands out the hosting activity's ViewModelStore, so view models kept there are shared at
 * activity scope.
 */
package com.lorroro.m.ui.userCenter

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ViewModelStoreGetter(private val fragment:Fragment):()->ViewModelStore{
    override fun invoke(): ViewModelStore {
        // This throws if the fragment is not attached to an activity.
        return fragment.requireActivity().viewModelStore
    }
}
