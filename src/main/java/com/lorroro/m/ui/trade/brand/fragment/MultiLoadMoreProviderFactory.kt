/*
 * Creates load-more adapter providers by wrapping a caller-supplied binding factory in
 * ViewBindingTypeProvider, passing null as the second argument and a new FooterViewProvider for
 * the footer.
 */
package com.lorroro.m.ui.trade.brand.fragment

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.adapter.loadmore.MultiLoadMoreAdapterProvider
import com.lorroro.m.base.FooterViewProvider

object MultiLoadMoreProviderFactory {
    /**
     * The factory receives the view type chosen by ViewBindingTypeProvider, so it must return a
     * binding for each of types 0 to 3.
     */
    fun <T, VB : ViewBinding> createProvider(
        viewBindingFun: (parent: ViewGroup, viewType: Int) -> VB
    ): MultiLoadMoreAdapterProvider<T> {
        return MultiLoadMoreAdapterProvider(
            ViewBindingTypeProvider(viewBindingFun),
            null,
            FooterViewProvider()
        )
    }
}
