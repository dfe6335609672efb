/*
 * Passes one item provider, plus optional header and footer providers, straight to
 * MultiTypeViewBindingProviderSet and adds nothing of its own. Header and footer default to null.
 */
package com.lorroro.m.ui.main.msg.detail

import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.EmptyAdapterStub
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiTypeViewBindingProviderSet

class MessageDetailMultiTypeAdapter<T>(
        itemProvider: IMultiTypeViewBindingProvider<T>,
        headerProvider: IMultiTypeViewBindingProvider<EmptyAdapterStub>? = null,
        footerProvider: IMultiTypeViewBindingProvider<EmptyAdapterMarker>? = null,) : MultiTypeViewBindingProviderSet<T>(itemProvider, headerProvider, footerProvider) {

}
