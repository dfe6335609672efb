/*
 * Hands the activity's default ViewModel factory to ViewModelLazy when the view model is first
 * created.
 */
package com.lorroro.m.ui.store.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
