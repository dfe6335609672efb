/*
 * Supplies view bindings and view holders for a load-more row in a multi-type adapter. The factory
 * passed in builds the binding for every view type. getItemViewType maps a LoadMoreBean to
 * TYPE_LOAD_MORE and any other bean to TYPE_DEFAULT. Only TYPE_LOAD_MORE is reported as supported,
 * and for that type createViewHolder returns a LoadMoreViewHolder.
 */
package com.lorroro.adapter.loadmore

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder

class LoadMoreViewBindingProvider<VB : ViewBinding>(private val viewBindingFun: (ViewGroup, Int) -> VB) : IMultiTypeViewBindingProvider<EmptyAdapterMarker> {
    companion object {
        const val TYPE_LOAD_MORE = -2000 // 加载更多
        const val TYPE_DEFAULT = -1
    }

    override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding {
       return viewBindingFun.invoke(viewGroup, viewType)
    }

    /**
     * Any view type other than TYPE_LOAD_MORE gets a plain MultiViewBindingViewHolder around the
     * same binding.
     */
    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
        return when (viewType) {
            TYPE_LOAD_MORE -> {
                LoadMoreViewHolder(binding)
            }
            else -> {
                MultiViewBindingViewHolder(binding)
            }
        }
    }

    override fun getItemViewType(bean: EmptyAdapterMarker): Int {
        return when (bean) {
            is LoadMoreBean -> TYPE_LOAD_MORE
            else -> TYPE_DEFAULT
        }
    }

    /**
     * Only the load-more type is claimed; TYPE_DEFAULT returns false here.
     */
    override fun isViewTypeSupported(viewType: Int): Boolean {
        return TYPE_LOAD_MORE == viewType
    }
}
