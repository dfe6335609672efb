/*
 * Builds a brand adapter from a caller-supplied binding factory, pairing a content-row provider
 * driven by that factory with a loading footer provider.
 */
package com.lorroro.m.ui.trade.brand.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

object MultiTypeAdapterFactory {

    fun <T, VB : ViewBinding> create(
        viewBindingFun: (ViewGroup, Int) -> VB
    ): BrandMultiTypeAdapter<T> {

        return BrandMultiTypeAdapter(
            RecommendBindingProvider<T, VB>(viewBindingFun),
            footerProvider = FooterBindingProvider() // 页脚
        )
    }
}
