/*
 * Provides the activity's default ViewModelProvider.Factory, reading it only when invoke runs, not
 * when this object is created.
 */
package com.lorroro.m.ui.homepage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class HomepageActivityViewModelFactory5(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
