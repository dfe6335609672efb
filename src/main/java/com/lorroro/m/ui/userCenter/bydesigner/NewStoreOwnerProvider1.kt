/*
 * Calls ownerProducer on every invoke and returns that owner's ViewModelStore, so no owner is
 * cached here.
 */
package com.lorroro.m.ui.userCenter.bydesigner

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

// 从 owner 提供者取得 ViewModelStore
class NewStoreOwnerProvider1(
    private val ownerProducer: () -> ViewModelStoreOwner
) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerProducer().viewModelStore
}
