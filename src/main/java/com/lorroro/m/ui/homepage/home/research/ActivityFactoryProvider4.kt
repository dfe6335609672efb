/*
 * Supplies the host activity's default ViewModel factory. It throws when the fragment has no
 * activity yet.
 */
package com.lorroro.m.ui.homepage.home.research

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider4(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
