/*
 * Supplies the loading footer row for a multi-type list adapter. Every item maps to view type
 * 9899, and only that type is accepted. The V65Easy footer layout is inflated into the parent
 * without being attached, and the binding is wrapped in a plain MultiViewBindingViewHolder.
 */
package com.lorroro.m.base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.m.databinding.ViewFooterWithLoadingV65EasyBinding

class FooterV65EasyViewProvider<T> : IMultiTypeViewBindingProvider<T> {
    override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding {
        val view = ViewFooterWithLoadingV65EasyBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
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
         * Equal to FooterViewProvider.footerViewType.
         */
        const val footerViewType = 9899
    }
}
