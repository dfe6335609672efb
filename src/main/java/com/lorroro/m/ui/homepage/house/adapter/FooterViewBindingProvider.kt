/*
 * Describes one footer row type for a multi-type list adapter. Any item maps to type 9899, and
 * only that type is accepted. The row inflates the footer layout into a plain holder that has no
 * binding logic.
 */
package com.lorroro.m.ui.homepage.house.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.m.databinding.ItemRecommendHouseCaseFooterLayoutBinding

class FooterViewBindingProvider<T> : IMultiTypeViewBindingProvider<T> {

    companion object {
        const val FOOTER_VIEW_TYPE = 9899
    }

    override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding {
        // Inflates with attachToParent false, because the list adds the row to the parent itself.
        return ItemRecommendHouseCaseFooterLayoutBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
    }

    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(binding)
    }

    override fun getItemViewType(o: T): Int {
        return FOOTER_VIEW_TYPE
    }

    override fun isViewTypeSupported(viewType: Int): Boolean {
        return viewType == FOOTER_VIEW_TYPE
    }

}
