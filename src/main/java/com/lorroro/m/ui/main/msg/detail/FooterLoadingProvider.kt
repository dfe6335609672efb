/*
 * Supplies the footer row of a multi-type list. It maps any item it is given to view type 9899,
 * and ViewBindingFunProvider turns that same type down. It inflates the loading footer layout
 * without attaching it to the parent and wraps the binding in a plain holder.
 */
package com.lorroro.m.ui.main.msg.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiViewBindingViewHolder
import com.lorroro.m.databinding.ViewFooterWithLoadingBinding

class FooterLoadingProvider<T> : IMultiTypeViewBindingProvider<T> {
    companion object{
        const val VIEW_TYPE_FOOTER = 9899
    }
    override fun isViewTypeSupported(viewType: Int): Boolean {
        return viewType == VIEW_TYPE_FOOTER
    }

    override fun createViewBinding(viewGroup: ViewGroup, viewType: Int): ViewBinding {
        return ViewFooterWithLoadingBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
    }

    override fun createViewHolder(viewType: Int, binding: ViewBinding): MultiViewBindingViewHolder {
        return MultiViewBindingViewHolder(binding)
    }

    /**
     * The item is ignored, so anything sent to this provider is drawn as the footer.
     */
    override fun getItemViewType(item: T): Int {
        return VIEW_TYPE_FOOTER
    }
}
