/*
 * Returns the host activity's ViewModelStore, and requireActivity throws while the fragment is not
 * attached.
 */
package com.lorroro.m.ui.photo.note

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelsStore9(private val fragment: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return (fragment.requireActivity()).viewModelStore
    }


}
