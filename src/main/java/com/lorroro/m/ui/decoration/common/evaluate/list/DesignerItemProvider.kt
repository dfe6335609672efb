/*
 * Supplies the row layout for designer evaluations in the multi-type list adapter: it inflates one
 * binding per row and wraps it in a generic view holder.
 */
package com.lorroro.m.ui.decoration.common.evaluate.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.entity.DesignerNewEvaluateEntity
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.m.databinding.ItemEvaluateDesignerBinding

class DesignerItemProvider : IMultiTypeViewBindingProvider<DesignerNewEvaluateEntity> {
    
    override fun createViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return ItemEvaluateDesignerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(binding)
    }

    /**
     * Returns true for every view type, unlike the fragment's HeaderItemProvider, which accepts
     * only its own type.
     */
    override fun isViewTypeSupported(viewType: Int): Boolean {
        return true // Basic item provider for Designer list
    }
    
    /**
     * Every entity maps to type 2. That matches the fragment's ITEM_TYPE_NORMAL and stays apart
     * from the header type, 1.
     */
    override fun getItemViewType(bean: DesignerNewEvaluateEntity): Int {
        // Normal evaluation item type
        return 2
    }
}
