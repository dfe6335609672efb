/*
 * Returns the host activity's view model store, so view models taken from it live at activity
 * scope; requireActivity throws when the fragment is detached.
 */
package com.lorroro.m.ui.homepage.me.tab4

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(private val fragment: Fragment): Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
