/*
 * Turns an untyped owner producer into a ViewModelStore producer by casting its result to
 * ViewModelStoreOwner. A result that is not an owner throws ClassCastException.
 */
package com.lorroro.m.ui.decoration.company.home

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

/**
 *
 * DecorationCompanyFragment
 */

class ViewModelStoreProducer(private val ownerProducer:() -> Any) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
