/*
 * Inflates a new photo item binding for any view type, using the parent's context and not
 * attaching it to the parent.
 */
package com.lorroro.m.ui.store.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import com.lorroro.m.databinding.ItemStorePhotosShowBinding

internal object ItemBindingFactory : (ViewGroup, Int) -> ItemStorePhotosShowBinding {

    override fun invoke(viewGroup: ViewGroup, viewType: Int): ItemStorePhotosShowBinding {
        return ItemStorePhotosShowBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
    }
}
