/*
 * Supplies the activity's default ViewModel factory as a function object, read afresh on each
 * invoke call.
 */
package com.lorroro.m.ui.homepage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
