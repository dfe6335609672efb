/*
 * Inflates the store video item layout into its parent without attaching it, so it can be passed
 * to ViewBindingCreator for adapter rows.
 */
package com.lorroro.m.ui.store.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroro.m.databinding.ItemStoreVideosBinding

internal object StoreVideoItemInflater : (ViewGroup, Int) -> ItemStoreVideosBinding {
    override fun invoke(parent: ViewGroup, viewType: Int): ItemStoreVideosBinding {
        return ItemStoreVideosBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }
}
