/*
 * Bundles one item provider with optional header and footer providers into the shared provider-set
 * type, passing all three straight to the parent constructor; header and footer default to null.
 */
package com.lorroro.m.ui.homepage.me.tab4

import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.EmptyAdapterStub
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiTypeViewBindingProviderSet

class MultiTypeItemProvider<T>(
    itemProvider: IMultiTypeViewBindingProvider<T>,
    headerProvider: IMultiTypeViewBindingProvider<EmptyAdapterStub>? = null,
    footerProvider: IMultiTypeViewBindingProvider<EmptyAdapterMarker>? = null
) : MultiTypeViewBindingProviderSet<T>(
    itemProvider,
    headerProvider,
    footerProvider
)
