/*
 * Returns the activity's default ViewModel factory whenever invoked, so that factory can be
 * fetched lazily by its callers.
 */
package com.lorroro.m.ui.account.ui.setting

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class SettingCompanyInfoViewModelFactoryProvider(private val activity: ComponentActivity) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
