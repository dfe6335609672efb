/*
 * Supplies the host activity's ViewModelStore, so ViewModels kept there follow the activity's
 * lifetime, not the fragment's.
 */
package com.lorroro.m.ui.userCenter.personal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class Tab5PersonalFragmentViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        val requireActivity = fragment.requireActivity()
        return requireActivity.viewModelStore
    }
}
