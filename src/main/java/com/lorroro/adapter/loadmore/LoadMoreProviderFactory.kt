/*
 * Wraps one ViewBinding factory as the item provider and passes null for both header and footer,
 * so the provider's default load-more footer is not used.
 */
package com.lorroro.adapter.loadmore

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.ViewBindingProvider

object LoadMoreProviderFactory {

    fun <T,VB : ViewBinding> createProvider(
        viewBindingFun: (parent: ViewGroup, viewType: Int) -> VB
    ): MultiLoadMoreAdapterProvider<T> {
        return MultiLoadMoreAdapterProvider<T>(
            ViewBindingProvider(viewBindingFun), null, null
        )
    }
}
