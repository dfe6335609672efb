/*
 * Inflates the store photo item binding from the parent's context without attaching it to the
 * parent, ignoring the view type.
 */
package com.lorroro.m.ui.store.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroro.m.databinding.ItemStorePhotosBinding

internal object PhotoItemInflater : Function2<ViewGroup, Int, ItemStorePhotosBinding> {
    override fun invoke(parent: ViewGroup, viewType: Int): ItemStorePhotosBinding {
        return ItemStorePhotosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

}
