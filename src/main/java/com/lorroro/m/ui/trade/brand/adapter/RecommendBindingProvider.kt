/*
 * Content-row provider for the brand list: it classifies each item as normal or recommend by its
 * runtime class and hands both view types to the injected factory. The factory receives the type,
 * so it can inflate a different binding for each. Holders are plain wrappers around whatever
 * binding the factory returns.
 */
package com.lorroro.m.ui.trade.brand.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.entity.RecommendWikiEntity
import com.entity.WikiEntity
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder

class RecommendBindingProvider<T, VB : ViewBinding>(
    private val viewBindingFactory: (ViewGroup, Int) -> VB

) : IMultiTypeViewBindingProvider<T> {

    companion object {
        const val TYPE_NORMAL = 0
        const val TYPE_RECOMMEND = 1
    }

    /**
     * An item that is neither entity also maps to TYPE_NORMAL, so every item this method
     * classifies passes isViewTypeSupported.
     */
    override fun getItemViewType(item: T): Int {
        return if (item is WikiEntity) {
            TYPE_NORMAL
        } else if (item is RecommendWikiEntity) {
            TYPE_RECOMMEND
        } else
            TYPE_NORMAL
    }

    override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding {
        return viewBindingFactory(viewGroup, viewType)
    }

    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(binding)
    }

    override fun isViewTypeSupported(viewType: Int): Boolean {
        return viewType == TYPE_NORMAL || viewType == TYPE_RECOMMEND
    }
}
