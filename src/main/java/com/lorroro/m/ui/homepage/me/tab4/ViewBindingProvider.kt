/*
 * Adapts any ViewBinding factory lambda into a provider with a single view type: every item
 * reports VIEW_TYPE, only that type is accepted, and the lambda builds the binding that a plain
 * view holder wraps.
 */
package com.lorroro.m.ui.homepage.me.tab4

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder

class ViewBindingProvider<T, VB : ViewBinding>(private val viewBindingFun: (viewGroup: ViewGroup, viewType: Int) -> VB) : IMultiTypeViewBindingProvider<T> {
    companion object {
        const val VIEW_TYPE = 0x1
    }

    override fun isViewTypeSupported(viewType: Int): Boolean {
        return viewType == VIEW_TYPE
    }

    override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding {
        // Returns whatever the lambda builds, widened from VB to ViewBinding.
        return viewBindingFun(viewGroup, viewType)
    }

    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(binding)
    }

    override fun getItemViewType(itemBean: T): Int {
        return VIEW_TYPE
    }

}
