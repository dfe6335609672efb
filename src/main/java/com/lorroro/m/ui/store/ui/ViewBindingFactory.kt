/*
 * Creates the row bindings of the store home list and gives the adapter each entity's row type.
 * getItemType maps an entity class to a type from 30 to 39, and createBinding inflates the
 * matching layout. ItemBinder therefore receives a binding whose class fits the entity it casts
 * to. The same mapping is exposed as a (ViewGroup, Int) -> ViewBinding function and through
 * IMultiTypeViewBindingProvider.
 */
package com.lorroro.m.ui.store.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.entity.ContentInfo
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.m.databinding.ItemStoreContentLayoutBinding
import com.lorroro.m.databinding.ItemStoreHomeCardListBottomLayoutBinding
import com.lorroro.m.databinding.ItemStoreHomeDynamicTitleLayoutBinding
import com.lorroro.m.databinding.ItemStoreHomeHeadLayoutBinding
import com.lorroro.m.databinding.ItemStoreHomeHotLayoutBinding
import com.lorroro.m.databinding.ItemStoreHomeSaleLayoutBinding
import com.lorroro.m.databinding.ItemStoreHomeTabLayoutBinding
import com.lorroro.m.databinding.ItemWaterFallBinding

internal object ViewBindingFactory : (ViewGroup, Int) -> ViewBinding, IMultiTypeViewBindingProvider<Any> {
    override fun invoke(parent: ViewGroup, viewType: Int): ViewBinding {
        return createBinding(parent, viewType)
    }

    /**
     * The row type of each item the store home list holds, matching the layouts of createBinding.
     */
    fun getItemType(item: Any): Int = when (item) {
        is com.lorroro.m.ui.trade.store.model.entity.StoreUserInfo -> 30
        is com.lorroro.m.ui.trade.store.model.entity.SaleInfo -> 31
        is com.lorroro.m.ui.trade.store.model.entity.ContentArrayEntity -> 32
        is com.lorroro.m.ui.trade.store.model.entity.StoreHomeTabEntity -> 33
        is com.lorroro.m.ui.trade.store.model.entity.StoreCardListTitleEntity -> 35
        is ContentInfo -> 36
        is com.lorroro.m.ui.trade.store.model.entity.StoreCardListContentEntity -> 38
        is com.lorroro.m.ui.trade.store.model.entity.StoreCardListBottomEntity -> 39
        else -> 30
    }

    /**
     * Any entity not listed also gets 30, the head row, which ItemBinder binds by casting the
     * entity to StoreUserInfo.
     */
    override fun getItemViewType(item: Any): Int = getItemType(item)

    /**
     * The range 30..39 also accepts 34 and 37, which no entity yields and which createBinding
     * turns into the head layout.
     */
    override fun isViewTypeSupported(viewType: Int) = viewType in 30..39

    override fun createViewBinding(parent: ViewGroup, viewType: Int): ViewBinding = createBinding(parent, viewType)

    override fun createViewHolder(viewType: Int, viewBinding: ViewBinding) = MultiViewBindingViewHolder(viewBinding)

    // Maps the item view type to its binding; unknown types fall back to the head layout
    private fun createBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        // Each root is inflated with the RecyclerView as parent but not attached, so it takes
        // layout params from the parent's layout manager; ItemBinder casts them to
        // StaggeredGridLayoutManager.LayoutParams.
        return when (viewType) {
            30 -> ItemStoreHomeHeadLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            31 -> ItemStoreHomeSaleLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            32 -> ItemStoreHomeHotLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            33 -> ItemStoreHomeTabLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            35 -> ItemStoreHomeDynamicTitleLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            36 -> ItemWaterFallBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            38 -> ItemStoreContentLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            39 -> ItemStoreHomeCardListBottomLayoutBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
            else -> ItemStoreHomeHeadLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    }
}
