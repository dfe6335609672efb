/*
 * Supplies the host activity's default ViewModelProvider.Factory; requireActivity throws
 * IllegalStateException unless the fragment is attached.
 */
package com.lorroro.m.ui.userCenter.personal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class Tab5PersonalFragmentViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val requireActivity = fragment.requireActivity()
        return requireActivity.defaultViewModelProviderFactory
    }
}
