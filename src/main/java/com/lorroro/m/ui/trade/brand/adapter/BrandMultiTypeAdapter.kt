/*
 * Declares a generic adapter that hands one item provider and optional header and footer providers
 * straight to MultiTypeViewBindingProviderSet. It adds no behavior of its own.
 */
package com.lorroro.m.ui.trade.brand.adapter

import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.EmptyAdapterStub
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiTypeViewBindingProviderSet

class BrandMultiTypeAdapter<T>(
    itemProvider: IMultiTypeViewBindingProvider<T>,
    headerProvider: IMultiTypeViewBindingProvider<EmptyAdapterStub>? = null,
    footerProvider: IMultiTypeViewBindingProvider<EmptyAdapterMarker>? = null
) : MultiTypeViewBindingProviderSet<T>(itemProvider, headerProvider, footerProvider)
