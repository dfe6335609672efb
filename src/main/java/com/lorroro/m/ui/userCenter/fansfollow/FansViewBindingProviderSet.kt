/*
 * Bundles an item provider with optional header and footer providers, typed to EmptyAdapterStub
 * and EmptyAdapterMarker, and passes all three unchanged to MultiTypeViewBindingProviderSet.
 */
package com.lorroro.m.ui.userCenter.fansfollow

import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.EmptyAdapterStub
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiTypeViewBindingProviderSet

class FansViewBindingProviderSet<T>(
    itemProvider: IMultiTypeViewBindingProvider<T>,
    headerProvider: IMultiTypeViewBindingProvider<EmptyAdapterStub>? = null,
    footerProvider: IMultiTypeViewBindingProvider<EmptyAdapterMarker>? = null,
) : MultiTypeViewBindingProviderSet<T>(
    itemProvider,
    headerProvider,
    footerProvider
)
