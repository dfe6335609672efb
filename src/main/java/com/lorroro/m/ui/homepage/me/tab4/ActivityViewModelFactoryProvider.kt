/*
 * Returns the host activity's default view model factory on each call; calling it while the
 * fragment has no activity makes requireActivity throw.
 */
package com.lorroro.m.ui.homepage.me.tab4

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val fragment: Fragment): Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
