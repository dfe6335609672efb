/*
 * Hands a fragment the default view-model factory of its host activity, looked up each time it is
 * invoked.
 */
package com.lorroro.m.ui.homepage.circle

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
