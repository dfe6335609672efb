package com.lorroro.m.ui.store.ui

import androidx.viewbinding.ViewBinding
import com.entity.ContentInfo
import com.lorroro.m.databinding.ItemStoreContentLayoutBinding
import com.lorroro.m.databinding.ItemWaterFallBinding
import com.lorroro.m.ui.store.model.entity.StoreCardListContentEntity

internal object ItemBinder : (ViewBinding, Any, Int, MutableList<Any>) -> Unit{
    override fun invoke(viewBinding: ViewBinding, entity: Any, location: Int, params: MutableList<Any>) {
        bindItem(viewBinding, entity, location, params)
    }


    private fun bindItem(viewBinding: ViewBinding, entity: Any, location: Int, params: MutableList<Any>) {
        // Only the water-fall and store-content bindings get content here; all other bindings are
        // left untouched.
        when (viewBinding) {
            is ItemWaterFallBinding -> {
                // A water-fall row whose entity is not ContentInfo is skipped.
                if (entity is ContentInfo) {
                    ContentCardBinder.bindWaterFall(entity, viewBinding)
                }
            }
            is ItemStoreContentLayoutBinding -> {
                // This cast is unchecked, so any other entity type throws ClassCastException.
                val contentEntity = (entity as StoreCardListContentEntity).contentInfo

                ContentCardBinder.bindCardContent(contentEntity, viewBinding.root)
            }

        }
    }
}
