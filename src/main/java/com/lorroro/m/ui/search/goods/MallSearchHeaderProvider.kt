/*
 * Supplies the header row of a multi-type RecyclerView list. It inflates
 * AdapterMallSearchHeaderBinding, wraps the binding in a MultiViewBindingViewHolder and maps every
 * item to view type 99. isViewTypeSupported accepts only 99, so this provider claims that single
 * view type.
 */
package com.lorroro.m.ui.search.goods

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.m.databinding.AdapterMallSearchHeaderBinding

class MallSearchHeaderProvider<T> :
    IMultiTypeViewBindingProvider<T> {

    override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding {
        // Passing false keeps the view detached. The parent supplies only layout params, and
        // RecyclerView attaches the row itself.
        return AdapterMallSearchHeaderBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
    }

    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(binding)
    }

    /**
     * The item is ignored, so anything routed here becomes the header row.
     */
    override fun getItemViewType(item: T): Int {
        return TYPE_HEADER
    }

    override fun isViewTypeSupported(viewType: Int): Boolean {
        return viewType == TYPE_HEADER
    }

    companion object{
        /**
         * Kept distinct from 999 (bottom) and 1 (custom) so view types route to the right
         * provider.
         */
        const val TYPE_HEADER = 99
    }
}
