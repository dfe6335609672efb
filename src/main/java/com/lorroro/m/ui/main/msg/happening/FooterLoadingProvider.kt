/*
 * Supplies the adapter's loading-footer row: every item it handles maps to TYPE_FOOTER and is
 * inflated from ViewFooterWithLoadingBinding into a plain MultiViewBindingViewHolder.
 */
package com.lorroro.m.ui.main.msg.happening

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding

class FooterLoadingProvider<T> : IMultiTypeViewBindingProvider<T> {


    override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding {
        return ViewFooterWithLoadingBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
    }

    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(binding)
    }

    override fun getItemViewType(item: T): Int {
        return TYPE_FOOTER
    }

    /**
     * Only the footer type is accepted; any other view type is left to another provider.
     */
    override fun isViewTypeSupported(viewType: Int): Boolean {
        return viewType == TYPE_FOOTER
    }



    companion object {
        /**
         * ViewBindingFunProvider excludes this value, so the two providers never claim the same
         * view type.
         */
        const val TYPE_FOOTER = 9899
    }
}
