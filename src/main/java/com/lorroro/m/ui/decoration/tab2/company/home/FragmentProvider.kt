/*
 * Hands back the same fragment it was built with on every call.
 */
package com.lorroro.m.ui.decoration.tab2.company.home

import androidx.fragment.app.Fragment

class FragmentProvider(private val thisViewModels: Fragment): () -> Fragment {
    override fun invoke(): Fragment {
        return thisViewModels
    }
}
