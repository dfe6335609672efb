/*
 * Item provider for lists with a single layout, which builds each binding through the supplied
 * factory function.
 */
package com.lorroro.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

class ViewBindingProvider<T, VB : ViewBinding>(private val viewBindingFun: (ViewGroup, Int) -> VB) : IMultiTypeViewBindingProvider<T> {
    companion object {
    }

    /**
     * Every item reports view type 0.
     */
    override fun getItemViewType(o: T) = 0

    /**
     * Accepts every view type, so all rows get the same kind of holder.
     */
    override fun isViewTypeSupported(type: Int) = true

    override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding = viewBindingFun(viewGroup, viewType)

    override fun createViewHolder(type: Int, binding: ViewBinding) = MultiViewBindingViewHolder(binding)

}
