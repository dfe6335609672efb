/*
 * Wraps a binding factory in a content provider and passes it, null and a FooterViewProvider to
 * build a load-more adapter provider. Callers supply only the lambda that inflates content rows.
 */
package com.lorroro.m.ui.homepage.house.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.m.base.FooterViewProvider

object MultiLoadMoreAdapterFactory {
    fun <T, VB : ViewBinding> createLoadMoreProvider(viewBindingFun: (parent: ViewGroup, viewType: Int) -> VB): MultiLoadMoreAdapterProvider<T> {
        val moudlesProvider = FunctionViewBindingProvider<T, VB>(viewBindingFun)
        return MultiLoadMoreAdapterProvider(
            moudlesProvider,
            null,
            FooterViewProvider()
        )
    }
}
