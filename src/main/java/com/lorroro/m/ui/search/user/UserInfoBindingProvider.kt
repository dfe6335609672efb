/*
 * Maps each item to a view type taken from its user_info type and passes binding creation to the
 * supplied function, so one provider serves several user types.
 */
package com.lorroro.m.ui.search.user

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.entity.SearchUserInfo
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder

class UserInfoBindingProvider<T, VB : ViewBinding> constructor(
    private val viewBindingFun: (ViewGroup, Int) -> VB
) : IMultiTypeViewBindingProvider<T> {
    companion object {
        const val USER_TYPE_0 = 0
        const val USER_TYPE_1 = 1
        const val USER_TYPE_2 = 2
        const val USER_TYPE_6 = 6
    }

    override fun getItemViewType(data: T?): Int {
        // Parses the type string, e.g. "6" gives 6; a non-numeric string throws
        // NumberFormatException, and data that is not SearchUserInfo maps to 0.
        return if (data is SearchUserInfo)
            data.user_info.type.toInt()
        else USER_TYPE_0
    }

    override fun createViewBinding(parent: ViewGroup, viewType: Int): VB {
        return viewBindingFun.invoke(parent, viewType)
    }

    override fun isViewTypeSupported(viewType: Int): Boolean {
        // Only 0, 1, 2 and 6 are claimed.
        return viewType == USER_TYPE_0 ||
            viewType == USER_TYPE_1 ||
            viewType == USER_TYPE_2 ||
            viewType == USER_TYPE_6
    }

    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(binding)
    }
}
