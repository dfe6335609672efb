/*
 * Supplies the question list adapter with row layouts, using each entry's own itemType as its view
 * type. Type 2 inflates the store header layout and any other type inflates the question row, and
 * both are wrapped in the same plain view holder.
 */
package com.lorroro.m.ui.trade.store.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.m.databinding.ItemStoreAskMerchantBinding
import com.lorroro.m.databinding.ItemStoreAskMerchantHeaderBinding
import com.lorroro.m.ui.trade.store.model.entity.AskPagedListEntity

internal class AskItemBindingProvider : IMultiTypeViewBindingProvider<AskPagedListEntity.QuestionAskEntity> {

    /**
     * Accepts every view type, so an unexpected itemType still gets a row: the question layout.
     */
    override fun isViewTypeSupported(viewType: Int): Boolean {
        return true
    }

    /**
     * Inflates without attaching to the parent, leaving the RecyclerView to attach the row.
     */
    override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding {
        // view type 2 is the store header
        return (if (viewType == 2) ItemStoreAskMerchantHeaderBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        ) else ItemStoreAskMerchantBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        ))
    }

    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(binding)
    }

    override fun getItemViewType(bean: AskPagedListEntity.QuestionAskEntity): Int {
        return bean.itemType
    }


}
