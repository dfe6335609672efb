/*
 * Builds a message detail adapter whose rows come from a caller-supplied binding function and
 * whose footer is the loading footer. It has no header.
 */
package com.lorroro.m.ui.main.msg.detail

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

object MultiTypeAdapterFactory {

    fun<T, VB: ViewBinding> createAdapter(viewBindingFun: (parent: ViewGroup, viewType: Int) -> VB): MessageDetailMultiTypeAdapter<T> {
        return MessageDetailMultiTypeAdapter(ViewBindingFunProvider(viewBindingFun), footerProvider = FooterLoadingProvider())
    }
}
