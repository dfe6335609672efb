/*
 * Picks between two item layouts for a list of circles. An item with no circle id gets the "first"
 * layout, and every other item gets the normal one. Each inflated binding is wrapped in the same
 * holder type, whatever its layout.
 */
package com.lorroro.m.widget.circleWidget

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.entity.CircleInfo
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.m.databinding.ItemCircleTopRvBinding
import com.lorroro.m.databinding.ItemCircleTopRvFirstBinding

class CircleTopBindingProvider : IMultiTypeViewBindingProvider<CircleInfo> {

    companion object {
        private const val TYPE_FIRST = 0
        private const val TYPE_NORMAL = 1
    }

    override fun isViewTypeSupported(viewType: Int): Boolean {
        // Accepts every type. createViewBinding maps any value other than TYPE_FIRST to the normal
        // layout.
        return true
    }

    override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding {
        return when (viewType) {
            TYPE_FIRST -> ItemCircleTopRvFirstBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )

            else -> ItemCircleTopRvBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        }
    }

    override fun createViewHolder(
        viewType: Int,
        binding: ViewBinding
    ): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(binding)
    }

    override fun getItemViewType(bean: CircleInfo): Int {
        // A null or empty circleId selects the first layout.
        return if (bean.circleId.isNullOrEmpty()) TYPE_FIRST else TYPE_NORMAL
    }
}
