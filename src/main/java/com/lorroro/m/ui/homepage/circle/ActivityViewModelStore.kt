/*
 * Returns the host activity's view-model store at call time, so view models built with it share
 * the activity's scope.
 */
package com.lorroro.m.ui.homepage.circle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return fragment.requireActivity().viewModelStore
    }
}
