/*
 * Maps adapter items to four integer view types and delegates binding creation to a
 * caller-supplied factory that receives the chosen type. Each view holder only wraps the binding,
 * so all per-type differences live in the factory and in the bind code.
 */
package com.lorroro.m.ui.trade.brand.fragment

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.entity.ContentInfo
import com.entity.Empty
import com.entity.content.HhzContentExtend
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder

class ViewBindingTypeProvider<T, VB : ViewBinding>(
    private val viewBindingFactory: (
        parent: ViewGroup,
        viewType: Int
    ) -> VB
) : IMultiTypeViewBindingProvider<T> {

    /**
     * HhzContentExtend with type 1202 maps to 3, while other HhzContentExtend items and
     * ContentInfo map to 0. Empty maps to 2 and String to 1, and any other item also falls back to
     * 0.
     */
    override fun getItemViewType(item: T): Int {
        return if (item is HhzContentExtend<*>) {
            if (item.type == 1202) {
                3
            } else {
                0
            }
        } else if (item is ContentInfo) {
            0
        } else if (item is Empty) {
            2
        } else if (item is String) {
            1
        } else {
            0
        }
    }

    /**
     * Accepts exactly the four values that getItemViewType can return.
     */
    override fun isViewTypeSupported(viewType: Int): Boolean {
        return viewType == 0 || viewType == 1 || viewType == 2 || viewType == 3
    }

    override fun createViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return viewBindingFactory.invoke(parent, viewType)
    }

    override fun createViewHolder(viewType: Int, viewBinding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(viewBinding)
    }
}
