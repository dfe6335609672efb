/*
 * When invoked, returns the host activity's default ViewModel factory, so a fragment can create
 * activity-scoped view models; requireActivity throws if the fragment is detached.
 */
package com.lorroro.m.ui.userCenter.personal

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import kotlin.jvm.functions.Function0

internal class PersonalWaterFallActivityViewModelFactory(private val thisActivityViewModels: Fragment) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return thisActivityViewModels.requireActivity().defaultViewModelProviderFactory
    }
}
