/*
 * Lets a factory supplied by the caller build the bindings for content rows. View types come from
 * each ContentInfo's type field, and every holder is a plain wrapper around the binding the
 * factory returns.
 */
package com.lorroro.m.ui.homepage.house.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.entity.ContentInfo
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder

class FunctionViewBindingProvider<T, VB : ViewBinding>(
    private val viewBindingFun: (parent: ViewGroup, viewType: Int) -> VB
) : IMultiTypeViewBindingProvider<T> {
    override fun getItemViewType(o: T): Int {
        // Items that are not ContentInfo map to 0; for example, a ContentInfo with type 1000 maps
        // to 1000.
        return if (o is ContentInfo) o.type else 0
    }

    override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding {
        return viewBindingFun(viewGroup, viewType)
    }

    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(binding)
    }

    // Only the content view types 0 and 1000 are handled here
    override fun isViewTypeSupported(viewType: Int): Boolean {
        return viewType == 0 || viewType == 1000
    }
}
