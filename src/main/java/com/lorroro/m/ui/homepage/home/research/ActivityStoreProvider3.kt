/*
 * Hands back the activity's ViewModelStore, sharing ViewModels across that activity's fragments.
 */
package com.lorroro.m.ui.homepage.home.research

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityStoreProvider3(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
