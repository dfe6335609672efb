/*
 * Returns the host activity's default ViewModel factory on each call; requireActivity throws when
 * the fragment has no activity.
 */
package com.lorroro.m.ui.photo.note

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class FragmentViewModelFactoryProvider(private val fragment: Fragment) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
