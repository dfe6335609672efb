/*
 * Maps each answer-list entry to one of three item layouts and inflates the matching view binding.
 * The entry's itemType is used directly as the RecyclerView view type, so one integer picks the
 * layout, every type is reported as supported, and each holder just wraps the inflated binding.
 */
package com.lorroro.m.ui.trade.store.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.m.databinding.ItemStoreAskMerchantAnswerBinding
import com.lorroro.m.databinding.ItemStoreAskMerchantHeaderBinding
import com.lorroro.m.databinding.ItemStoreAskMerchantQuestionBinding
import com.lorroro.m.ui.trade.store.model.entity.AskDetailEntity

class AnswerBindingProvider: IMultiTypeViewBindingProvider<AskDetailEntity.Answer> {
    override fun isViewTypeSupported(viewType: Int): Boolean {
        return true
    }

    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(binding)
    }

    override fun getItemViewType(bean: AskDetailEntity.Answer): Int {
        return bean.itemType
    }

    override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding {
        // Type 1 inflates the question row and type 2 the store header; any other value falls
        // through to the answer row.
        return when(viewType){
            1 -> ItemStoreAskMerchantQuestionBinding.inflate(LayoutInflater.from(viewGroup.context),viewGroup,false)
            2 -> ItemStoreAskMerchantHeaderBinding.inflate(LayoutInflater.from(viewGroup.context),viewGroup,false)
            else -> ItemStoreAskMerchantAnswerBinding.inflate(LayoutInflater.from(viewGroup.context),viewGroup,false)
        }
    }
}
