/*
 * Like NewStoreOwnerProvider1, each invoke asks ownerProducer for an owner and returns its store.
 */
package com.lorroro.m.ui.userCenter.bydesigner

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class NewStoreOwnerProvider2(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
