/*
 * Gives a multi-type view-binding adapter a single fixed view type. All items, whatever their T
 * value, report TYPE, and no other type is accepted. Its cell is an
 * ItemFollowFavoritesFooterLayoutBinding inflated without attaching to the parent and held by a
 * plain MultiViewBindingViewHolder, with no item data bound.
 */
package com.lorroro.m.ui.collect.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.m.databinding.ItemFollowFavoritesFooterLayoutBinding

class FollowFavoritesFooterProvider<T> : IMultiTypeViewBindingProvider<T> {
    override fun getItemViewType(item: T): Int = TYPE

    override fun isViewTypeSupported(viewType: Int): Boolean = viewType == TYPE

    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder =
            MultiViewBindingViewHolder(binding)

    override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding =
            ItemFollowFavoritesFooterLayoutBinding.inflate(
                    LayoutInflater.from(viewGroup.context), viewGroup, false)

    companion object {
        // Used by both getItemViewType and isViewTypeSupported, so changing it here changes both
        // together.
        const val TYPE = 9899
    }
}
