/*
 * Supplies a single view type for list items and builds their bindings and holders from one
 * inflating function passed in at construction.
 */
package com.lorroro.m.ui.topic.channel

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder

class ViewBindingItemProvider<T, VB : ViewBinding>(
        private val viewBindingFunction: ((parent: ViewGroup, viewType: Int) -> VB)
) :
        IMultiTypeViewBindingProvider<T> {
    /**
     * Only type 0 is accepted, so any other view type is rejected by this provider.
     */
    override fun isViewTypeSupported(viewType: Int): Boolean =
            viewType == DEFAULT_TYPE

    /**
     * Every item maps to type 0 whatever its content, which keeps it consistent with
     * isViewTypeSupported.
     */
    override fun getItemViewType(item: T): Int =
            DEFAULT_TYPE

    override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding {
        return viewBindingFunction.invoke(viewGroup, viewType)
    }

    /**
     * The holder only wraps the binding; binding data into views is not done here.
     */
    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder =
            MultiViewBindingViewHolder(binding)

    companion object {
        const val DEFAULT_TYPE = 0
    }
}
