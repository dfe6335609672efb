/*
 * Hands the activity's ViewModelStore to ViewModelLazy, which scopes the view model to that
 * activity.
 */
package com.lorroro.m.ui.store.ui

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ViewModelStoreProvider(private val activity: ComponentActivity) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
