/*
 * Supplies a loading footer for a multi-type adapter. Any item is reported as view type 9899, and
 * isViewTypeSupported accepts only that type. The footer layout is inflated against the parent
 * without being attached, and the binding is wrapped in a MultiViewBindingViewHolder.
 */
package com.lorroro.m.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding

class FooterViewProvider<T> : IMultiTypeViewBindingProvider<T> {
    override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding {
        val view = ViewFooterWithLoadingBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return view
    }

    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(binding)
    }

    override fun getItemViewType(item: T): Int = footerViewType

    override fun isViewTypeSupported(viewType: Int): Boolean {
        return viewType == footerViewType
    }

    companion object {
        /**
         * Same number as FooterV65EasyViewProvider.footerViewType.
         */
        const val footerViewType = 9899
    }
}
