/*
 * Returns the host activity's ViewModelStore, so view models are scoped to the activity; throws
 * when detached.
 */
package com.lorroro.m.ui.photo.note

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class FragmentViewModelStoreProvider(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
