/*
 * When invoked, returns the host activity's ViewModelStore, so view models are shared with the
 * activity; throws if the fragment is not attached.
 */
package com.lorroro.m.ui.userCenter.personal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

import kotlin.jvm.functions.Function0

internal class PersonalWaterFallActivityViewModelStore(private val thisActivityViewModels: Fragment) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return thisActivityViewModels.requireActivity().viewModelStore
    }
}
