package com.lorroro.m.im.ui.chat

import androidx.fragment.app.Fragment

/** Returns the [Fragment] the view models are scoped to. */
class FragmentProvider(private val thisViewModels: Fragment) : () -> Fragment {
    /**
     * Always returns the fragment given at construction, never a new one.
     */
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
