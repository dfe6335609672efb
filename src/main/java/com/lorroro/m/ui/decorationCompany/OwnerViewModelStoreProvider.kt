/*
 * Returns the ViewModelStore of whatever owner the producer yields, and calls the producer anew on
 * every invocation.
 */
package com.lorroro.m.ui.decorationCompany

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class OwnerViewModelStoreProvider(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStore {

    override fun invoke() = ownerProducer().viewModelStore

}
