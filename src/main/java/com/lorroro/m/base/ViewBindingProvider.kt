/*
 * Leaves binding creation to the supplied function, passing the parent and view type through
 * unchanged, and wraps the result in a MultiViewBindingViewHolder. Every item is reported as view
 * type 0.
 */
package com.lorroro.m.base

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder

open class ViewBindingProvider<T, VB : ViewBinding>(
    private val viewBindingFun: (ViewGroup, Int) -> VB
) : IMultiTypeViewBindingProvider<T> {

    override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): VB {
        return viewBindingFun.invoke(viewGroup, viewType)
    }

    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(binding)
    }

    override fun getItemViewType(item: T): Int {
        return 0
    }

    /**
     * Answers true for any view type, including 9899, which the footer providers use.
     */
    override fun isViewTypeSupported(viewType: Int): Boolean {
        return true
    }
}
