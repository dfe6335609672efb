/*
 * Supplies one view type to a multi-type adapter: every item maps to type 0, every view type is
 * accepted, and each holder wraps a new commodity wiki layout binding.
 */
package com.lorroro.m.ui.wiki.middleList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.m.databinding.AdapterFindCommodityWikiLayoutBinding

class WikiCommodityBindingProvider<T> : IMultiTypeViewBindingProvider<T> {
    override fun isViewTypeSupported(viewType: Int) = true

    override fun getItemViewType(item: T) = 0

    /**
     * Passing the parent with attachToRoot false lets layout params resolve against it without
     * attaching the view here.
     */
    override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding = AdapterFindCommodityWikiLayoutBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)

    override fun createViewHolder(viewType: Int, binding: ViewBinding) = MultiViewBindingViewHolder(binding)
}
