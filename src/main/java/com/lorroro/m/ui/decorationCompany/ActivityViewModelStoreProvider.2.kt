/*
 * Returns the hosting activity's ViewModelStore, so ViewModels kept through it live as long as the
 * activity.
 */
package com.lorroro.m.ui.decorationCompany

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

@Suppress("DEPRECATION")
internal class ActivityViewModelStoreProvider(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
