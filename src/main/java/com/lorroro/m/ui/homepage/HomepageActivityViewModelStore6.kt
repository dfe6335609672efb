/*
 * Defers access to activity.viewModelStore until invoke, so view models land in the activity's
 * store.
 */
package com.lorroro.m.ui.homepage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class HomepageActivityViewModelStore6(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {

    override fun invoke() = activity.viewModelStore
}
