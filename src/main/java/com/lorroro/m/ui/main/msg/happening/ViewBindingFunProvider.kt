/*
 * Adapts a binding factory lambda into a multi-type provider: every item reports view type 0, the
 * lambda inflates the binding, and a plain MultiViewBindingViewHolder wraps it.
 */
package com.lorroro.m.ui.main.msg.happening

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder

class ViewBindingFunProvider<T, VB : ViewBinding>(
    private val viewBindingFun: (parent: ViewGroup, viewType: Int) -> VB
) : IMultiTypeViewBindingProvider<T> {

    override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding {
        return viewBindingFun(viewGroup, viewType)
    }

    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(binding)
    }

    override fun getItemViewType(item: T): Int {
        return 0
    }

    /**
     * Accepts every type except the footer's, so this provider serves all non-footer rows,
     * including the 0 returned above.
     */
    override fun isViewTypeSupported(viewType: Int): Boolean {
        return viewType != FooterLoadingProvider.TYPE_FOOTER
    }
}
