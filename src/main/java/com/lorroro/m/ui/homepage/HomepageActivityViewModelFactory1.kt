/*
 * Hands back the activity's default ViewModelProvider.Factory. It reads the factory on each
 * invoke, not at construction, so it can serve as a lazy producer.
 */
package com.lorroro.m.ui.homepage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class HomepageActivityViewModelFactory1(
    private val activity: ComponentActivity,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
