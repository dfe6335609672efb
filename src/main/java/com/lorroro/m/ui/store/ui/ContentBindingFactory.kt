/*
 * Inflates the store content row layout for a RecyclerView parent, with attachToParent false so
 * the list adds the view itself. The single lazily created instance implements the (ViewGroup,
 * Int) function type and can be passed wherever such a factory is expected.
 */
package com.lorroro.m.ui.store.ui

import android.view.LayoutInflater
import android.view.ViewGroup

import com.lorroro.m.databinding.ItemStoreContentLayoutBinding

internal class ContentBindingFactory private constructor() : ((ViewGroup, Int) -> ItemStoreContentLayoutBinding) {
    companion object {
        @JvmStatic
        val instance by lazy {
            ContentBindingFactory()
        }
    }

    /**
     * viewType is not read, so every call yields the same layout.
     */
    fun createContentBinding(parent: ViewGroup, viewType: Int): ItemStoreContentLayoutBinding {
        return ItemStoreContentLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun invoke(parent: ViewGroup, viewType: Int): ItemStoreContentLayoutBinding {
        return createContentBinding(parent, viewType)
    }


}
