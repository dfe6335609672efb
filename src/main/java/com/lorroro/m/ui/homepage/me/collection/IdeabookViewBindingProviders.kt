/*
 * Builds the list provider for ideabook entries and chooses the layout by whether an entry carries
 * ideabook_info. The JvmName gives Java callers the class name IdeabookViewBindingProviders.
 */
@file:JvmName("IdeabookViewBindingProviders")

package com.lorroro.m.ui.homepage.me.collection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.entity.IdeabookEntity
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.m.databinding.AdapterIdeaPrivateGuideBinding
import com.lorroro.m.databinding.ItemAttentInspriationBinding

// View type 1111 is the private guide item (no ideabook_info), 1110 a regular ideabook item.
fun createIdeabookProvider(): IMultiTypeViewBindingProvider<IdeabookEntity> {
    return object : IMultiTypeViewBindingProvider<IdeabookEntity> {
        override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding {
            // Any view type other than 1111 inflates the regular item layout.
            return when (viewType) {
                1111 -> {
                    AdapterIdeaPrivateGuideBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                }
                else -> {
                    ItemAttentInspriationBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
                }
            }
        }

        override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
            return MultiViewBindingViewHolder(binding)
        }

        /**
         * Accepts every view type, so types this provider never produces also reach
         * createViewBinding and get the regular layout.
         */
        override fun isViewTypeSupported(viewType: Int): Boolean {
            return true
        }

        override fun getItemViewType(bean: IdeabookEntity): Int {
            // Example: an entity with null ideabook_info returns 1111 and gets the private guide
            // layout, while any non-null value gives 1110.
            return when (bean.ideabook_info == null) {
                true -> 1111
                false -> 1110
            }
        }

    }
}
