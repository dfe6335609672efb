/*
 * Assigns list items to one of two view types and delegates inflation to a factory supplied by the
 * caller. Every type it assigns is reported as supported.
 */
package com.lorroro.m.ui.trade.wikiList

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.entity.RecommendWikiEntity
import com.entity.content.HhzContentExtend
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder

/**
 * viewBindingFun receives the parent and the view type, so one factory can inflate a different
 * binding per type.
 */
class MultiTypeWikiProvider <T, VB : ViewBinding>(private val viewBindingFun: (ViewGroup, Int) -> VB) : IMultiTypeViewBindingProvider<T> {
    override fun getItemViewType(data: T): Int {
        // Only RecommendWikiEntity maps to TYPE_RECOMMEND. HhzContentExtend and any other item
        // both fall back to TYPE_CONTENT.
        return if (data is HhzContentExtend<*>) {
            TYPE_CONTENT
        } else if (data is RecommendWikiEntity) {
            TYPE_RECOMMEND
        } else {
            TYPE_CONTENT
        }
    }

    override fun createViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return viewBindingFun(parent, viewType)
    }

    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(binding)
    }

    override fun isViewTypeSupported(viewType: Int): Boolean {
        // Accepts exactly the two values getItemViewType can return.
        return viewType == TYPE_CONTENT || viewType == TYPE_RECOMMEND
    }

    companion object {
        const val TYPE_CONTENT: Int = 0

        const val TYPE_RECOMMEND: Int = 1
    }
}
