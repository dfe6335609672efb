/*
 * Supplies the loading footer row for a multi-type view-binding adapter: every item it is asked
 * about maps to one fixed view type, for which it inflates the footer-with-loading layout and
 * wraps it in a plain holder.
 */
package com.lorroro.m.ui.trade.brand.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding

class FooterBindingProvider<T> : IMultiTypeViewBindingProvider<T> {
    companion object {
        const val FOOTER_VIEW_TYPE = 9899
    }

    /**
     * The item is ignored, so its class plays no part in choosing this type.
     */
    override fun getItemViewType(item: T): Int {
        return FOOTER_VIEW_TYPE
    }

    override fun createViewBinding(
        viewGroup: ViewGroup,
        viewType: Int
    ): ViewBinding {
        // attachToRoot is false because RecyclerView adds the view to the parent itself.
        return ViewFooterWithLoadingBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
    }

    override fun createViewHolder(
        viewType: Int,
        binding: ViewBinding
    ): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(binding)
    }

    override fun isViewTypeSupported(viewType: Int) = viewType == FOOTER_VIEW_TYPE
}
