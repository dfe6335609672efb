/*
 * Supplies the loading footer row for a multi-type list. Any data, including null, maps to the
 * single view type VIEW_TYPE_LOADING, and only that type is accepted. Its binding is a
 * footer-with-loading layout wrapped in a plain holder.
 */
package com.lorroro.m.ui.search.user

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding

class LoadingFooterBindingProvider<T> : IMultiTypeViewBindingProvider<T> {
    companion object {
        const val VIEW_TYPE_LOADING = 9899
    }

    override fun getItemViewType(data: T?): Int {
        return VIEW_TYPE_LOADING
    }

    override fun createViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        // attachToParent is false, so the list adds the inflated view itself.
        return ViewFooterWithLoadingBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    }

    override fun isViewTypeSupported(viewType: Int): Boolean {
        return viewType == VIEW_TYPE_LOADING
    }

    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(binding)
    }
}
