/*
 * Turns a binding lambda into a ready item provider set with no header or footer.
 */
package com.lorroro.m.ui.homepage.me.tab4

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

object ViewBindingProviderFactory {
    /**
     * 构建一个viewbinding provider
     */
    fun <T,VB: ViewBinding> createProvider(viewBindingFun: (viewGroup: ViewGroup, viewType: Int) -> VB): MultiTypeItemProvider<T> {
        return MultiTypeItemProvider(ViewBindingProvider(viewBindingFun))
    }
}
