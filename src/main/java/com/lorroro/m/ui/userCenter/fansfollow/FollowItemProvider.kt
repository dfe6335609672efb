/*
 * Supplies the header slot of a fans or follow list. The isFollow flag given at construction sets
 * the type of every item: a recommend entry for follow lists and a fans group header otherwise.
 * Each type inflates its own layout and is wrapped in a plain holder.
 */
package com.lorroro.m.ui.userCenter.fansfollow

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.m.databinding.ItemFansGroupBinding
import com.lorroro.m.databinding.ItemFollowListRecommendBinding

class FollowItemProvider<T>(private var isFollow: Boolean) : IMultiTypeViewBindingProvider<T> {
    companion object {
        const val TYPE_RECOMMEND = 99
        const val TYPE_GROUP = 101
    }

    override fun getItemViewType(o: T): Int {
        return if (isFollow) {
            TYPE_RECOMMEND
        } else {
            TYPE_GROUP
        }
    }

    override fun createViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        // Only TYPE_GROUP gets the group layout, and any other type, even an unsupported one,
        // inflates the recommend layout.
        return if (viewType == TYPE_GROUP) {
            ItemFansGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        } else {
            ItemFollowListRecommendBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        }
    }

    override fun createViewHolder(viewType: Int, viewBinding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(viewBinding)
    }

    override fun isViewTypeSupported(viewType: Int): Boolean {
        return viewType == TYPE_RECOMMEND || viewType == TYPE_GROUP
    }
}
