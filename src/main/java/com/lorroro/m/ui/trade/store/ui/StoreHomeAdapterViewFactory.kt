/*
 * Inflates the item binding for each view type of the store home list. The binder later tells
 * items apart by the concrete binding class returned here, so a view type and its layout must stay
 * paired in both places. Every branch inflates with attachToRoot false and the parent's context,
 * leaving the list to attach the view itself.
 */
package com.lorroro.m.ui.trade.store.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.m.databinding.ItemStoreContentLayoutBinding
import com.lorroro.m.databinding.ItemStoreHomeCardListBottomLayoutBinding
import com.lorroro.m.databinding.ItemStoreHomeDynamicTitleLayoutBinding
import com.lorroro.m.databinding.ItemStoreHomeHeadLayoutBinding
import com.lorroro.m.databinding.ItemStoreHomeHotLayoutBinding
import com.lorroro.m.databinding.ItemStoreHomeSaleLayoutBinding
import com.lorroro.m.databinding.ItemStoreHomeTabLayoutBinding
import com.lorroro.m.databinding.ItemWaterFallBinding
import kotlin.jvm.functions.Function2

//StoreHomeFragment的adapterViewFactory
object StoreHomeAdapterViewFactory : Function2<ViewGroup, Int, ViewBinding> {
    override fun invoke(parent: ViewGroup, viewType: Int): ViewBinding {
        // Example: viewType 36 yields ItemWaterFallBinding, which the binder matches, while 38
        // yields ItemStoreContentLayoutBinding, whose element the binder casts to
        // StoreCardListContentEntity.
        return when (viewType) {
            36 -> {
                ItemWaterFallBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            31 -> {
                ItemStoreHomeSaleLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            33 -> {
                ItemStoreHomeTabLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            35 -> {
                ItemStoreHomeDynamicTitleLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }
            32 -> {
                ItemStoreHomeHotLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            }

            38 -> {
                ItemStoreContentLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)

            }
            39 -> {
                ItemStoreHomeCardListBottomLayoutBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            }
            else ->
                ItemStoreHomeHeadLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    }
}
