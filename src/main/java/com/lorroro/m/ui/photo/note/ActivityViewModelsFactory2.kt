/*
 * Supplies the host activity's default ViewModelProvider.Factory, and throws through
 * requireActivity if the fragment has no activity yet.
 */
package com.lorroro.m.ui.photo.note

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelsFactory2(private val fragment: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }


}
