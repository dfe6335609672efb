/*
 * Returns the activity's ViewModelStore when invoked, so ViewModels obtained through it are scoped
 * to that activity.
 */
package com.lorroro.m.ui.account.ui.setting

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class SettingCompanyInfoViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
