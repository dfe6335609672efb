/*
 * A generic list-row provider that hands inflation to a lambda supplied by the caller, so any
 * ViewBinding layout works without a dedicated class. The binding is wrapped in a
 * MultiViewBindingViewHolder and reported as view type 1.
 */
package com.lorroro.m.ui.search.goods

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder

class ViewBindingProvider<T, VB : ViewBinding>(
    private val viewBindingFun: (parent: ViewGroup, viewType: Int) -> VB
) : IMultiTypeViewBindingProvider<T> {

    override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding {
        return viewBindingFun(viewGroup, viewType)
    }

    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(binding)
    }

    /**
     * Every instance reports TYPE_CUSTOM. Two ViewBindingProvider instances therefore share view
     * type 1, and isViewTypeSupported cannot tell them apart.
     */
    override fun getItemViewType(item: T): Int {
        return TYPE_CUSTOM
    }

    override fun isViewTypeSupported(viewType: Int): Boolean {
        return viewType == TYPE_CUSTOM
    }

    companion object{
        const val TYPE_CUSTOM = 1
    }
}
