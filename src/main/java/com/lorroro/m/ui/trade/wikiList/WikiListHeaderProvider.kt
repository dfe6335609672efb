/*
 * Supplies a single header view type, inflating the same header binding whatever the item or view
 * type.
 */
package com.lorroro.m.ui.trade.wikiList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.m.databinding.ItemWikiListHeaderLayoutBinding

class WikiListHeaderProvider<T> : IMultiTypeViewBindingProvider<T> {
    override fun createViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        // The view is inflated with attachToRoot false, because the list itself adds the holder's
        // view to the parent.
        return ItemWikiListHeaderLayoutBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(binding)
    }

    /**
     * Every item routed to this provider is treated as a header, whatever its data.
     */
    override fun getItemViewType(data: T): Int {
        return TYPE_HEADER
    }

    override fun isViewTypeSupported(viewType: Int): Boolean {
        return viewType == TYPE_HEADER
    }

    companion object {
        /**
         * This value differs from the 0 and 1 used by MultiTypeWikiProvider.
         */
        const val TYPE_HEADER: Int = 9799
    }
}
