/*
 * Builds a provider set with a single item provider, made from a binding factory, and no header or
 * footer provider.
 */
package com.lorroro.adapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

object MultiViewBindingProviderFactory {

    fun <T, VB: ViewBinding> create(
        viewBindingFun: (ViewGroup, Int) -> VB
    ): MultiTypeViewBindingProviderSet<T> {
        val itemProvider = ViewBindingProvider<T, VB>(viewBindingFun)
        return MultiTypeViewBindingProviderSet(itemProvider, null, null)
    }
}
