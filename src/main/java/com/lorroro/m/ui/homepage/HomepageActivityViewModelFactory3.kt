/*
 * Returns activity.defaultViewModelProviderFactory when invoked. The lookup is deferred until the
 * call, which suits lazy view-model delegates.
 */
package com.lorroro.m.ui.homepage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class HomepageActivityViewModelFactory3(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
