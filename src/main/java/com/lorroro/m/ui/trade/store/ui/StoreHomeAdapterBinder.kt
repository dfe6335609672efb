/*
 * Binds data onto inflated store home item views, choosing the work by the binding's concrete
 * type. Waterfall items are bound only when the element is a ContentInfo. Any other binding type
 * is skipped, and position and payloads are not read.
 */
package com.lorroro.m.ui.trade.store.ui

import androidx.viewbinding.ViewBinding
import com.entity.ContentInfo
import com.lorroro.m.databinding.ItemStoreContentLayoutBinding
import com.lorroro.m.databinding.ItemWaterFallBinding
import com.lorroro.m.ui.trade.store.model.entity.StoreCardListContentEntity
import kotlin.jvm.functions.Function4

//StoreHomeFragment的adapterBinder
object StoreHomeAdapterBinder : Function4<ViewBinding, Any, Int, List<Any>, Unit> {
    override fun invoke(viewBinding: ViewBinding, element: Any, position: Int, payloads: List<Any>) {
        when {
            viewBinding is ItemWaterFallBinding -> {
                if (element is ContentInfo)
                    bindFavoriteCount(element, viewBinding)
            }
            viewBinding is ItemStoreContentLayoutBinding -> {
                // This branch casts without a type check, so items using this layout are expected
                // to be StoreCardListContentEntity; only its contentInfo and the item's root view
                // are passed on.
                bindInteractiveOperation((element as StoreCardListContentEntity).contentInfo, viewBinding.root)
            }
        }
    }
}
