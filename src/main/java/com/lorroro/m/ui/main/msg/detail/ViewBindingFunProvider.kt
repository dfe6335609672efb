/*
 * Turns a plain binding function into an item provider. A row's view type is read from
 * MessageInfo.type, and every view type except the footer type is inflated by the function.
 */
package com.lorroro.m.ui.main.msg.detail

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.m.ui.main.model.entity.MessageInfo

class ViewBindingFunProvider<T, VB:ViewBinding>(private val viewBindingFun: (parent: ViewGroup, viewType: Int) -> VB) : IMultiTypeViewBindingProvider<T> {

    override fun getItemViewType(item: T): Int {
        // Items must be MessageInfo, or this cast throws.
        return (item as MessageInfo).type.toInt()
    }

    override fun isViewTypeSupported(viewType: Int): Boolean {
        return viewType != FooterLoadingProvider.VIEW_TYPE_FOOTER
    }

    override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding {
        return viewBindingFun(viewGroup, viewType)
    }

    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(binding)
    }

}
