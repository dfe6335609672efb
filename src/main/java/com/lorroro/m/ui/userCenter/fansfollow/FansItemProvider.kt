/*
 * Decides the row type of each fans-list entry and creates its binding. An HZUserInfo with an
 * empty uid becomes a group header, and every other entry becomes a user row. Inflation is handed
 * to the function given at construction, which receives the view type.
 */
package com.lorroro.m.ui.userCenter.fansfollow

import android.text.TextUtils
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.entity.HZUserInfo
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder

class FansItemProvider<T, VB : ViewBinding>(
    private val viewBindingFun: (ViewGroup, Int) -> VB,
) : IMultiTypeViewBindingProvider<T> {
    companion object {
        const val TYPE_FANS = 1
        /**
         * This value differs from FollowItemProvider's 99 and 101, so the two providers' supported
         * types never overlap.
         */
        const val TYPE_GROUP = 100
    }

    // A user entry without a uid stands for a group header
    override fun getItemViewType(o: T): Int {
        if (o is HZUserInfo && TextUtils.isEmpty(o.uid)) {
            return TYPE_GROUP
        } else {
            return TYPE_FANS
        }
    }

    override fun createViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return viewBindingFun(parent, viewType)
    }

    override fun createViewHolder(viewType: Int, viewBinding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(viewBinding)
    }

    override fun isViewTypeSupported(viewType: Int): Boolean {
        return viewType == TYPE_FANS || viewType == TYPE_GROUP
    }
}
