/*
 * Returns the host activity's ViewModelStore, so ViewModels kept there are shared at activity
 * scope.
 */
package com.lorroro.m.ui.homepage.home.feed

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider1(private val fragment: Fragment) :
    () -> ViewModelStore
{
    override fun invoke() = fragment.requireActivity().viewModelStore
}
