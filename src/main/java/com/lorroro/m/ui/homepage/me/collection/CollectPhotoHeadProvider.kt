/*
 * Supplies a single header row for a multi-type list: every item, whatever its content, reports
 * view type 99, and the provider accepts only that type, inflating the header layout and wrapping
 * it in a generic view-binding holder.
 */
package com.lorroro.m.ui.homepage.me.collection

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.m.databinding.CollectPhotoHeadBinding

class CollectPhotoHeadProvider<T> : IMultiTypeViewBindingProvider<T> {

        companion object {
            const val VIEW_TYPE_HEAD = 99
        }

        override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding {
            // Passing false inflates against the parent for layout params but leaves attaching the
            // view to the caller.
            return CollectPhotoHeadBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        }

        override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
            return MultiViewBindingViewHolder(binding)
        }

        override fun isViewTypeSupported(viewType: Int): Boolean {
            return viewType == VIEW_TYPE_HEAD
        }

        override fun getItemViewType(item: T): Int {
            return VIEW_TYPE_HEAD
        }
}
