/*
 * Returns the activity's ViewModelStore when invoked, so view models resolved through it share the
 * activity's scope.
 */
package com.lorroro.m.ui.homepage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class HomepageActivityViewModelStore10(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {

    override fun invoke() = activity.viewModelStore
}
