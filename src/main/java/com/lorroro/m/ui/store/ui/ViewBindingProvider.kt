/*
 * Maps question entities to view bindings for the multi-type adapter. getItemType returns the
 * entity's itemType, and createViewBinding inflates the header layout for type 2 and the question
 * item layout for any other type. Each binding is wrapped in a plain MultiViewBindingViewHolder,
 * and isSupportedType accepts every type, so unknown values fall back to the question layout.
 */
package com.lorroro.m.ui.store.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.MultiViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.m.databinding.ItemStoreAskMerchantBinding
import com.lorroro.m.databinding.ItemStoreAskMerchantHeaderBinding
import com.lorroro.m.ui.store.model.entity.AskPagedListEntity

class ViewBindingProvider : MultiViewBindingProvider<AskPagedListEntity.QuestionAskEntity> {
    override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding {
        // attachToRoot is false in both branches, leaving it to the RecyclerView to add the view.
        return if (viewType == 2) {
            ItemStoreAskMerchantHeaderBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        } else {
            ItemStoreAskMerchantBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        }
    }

    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(binding)
    }

    override fun getItemType(bean: AskPagedListEntity.QuestionAskEntity): Int {
        return bean.itemType
    }

    override fun isSupportedType(viewType: Int): Boolean {
        return true
    }
}
