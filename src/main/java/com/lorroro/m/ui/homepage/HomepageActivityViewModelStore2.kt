/*
 * Producer that reads activity.viewModelStore only when called, tying resulting view models to
 * that activity.
 */
package com.lorroro.m.ui.homepage

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class HomepageActivityViewModelStore2(
    private val activity: ComponentActivity,
) : () -> ViewModelStore {

    override fun invoke() = activity.viewModelStore
}
