/*
 * Names the provider set used for search-user lists, forwarding an item provider plus optional
 * header and footer providers, which default to null, unchanged to
 * MultiTypeViewBindingProviderSet.
 */
package com.lorroro.m.ui.search.user

import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.EmptyAdapterStub
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiTypeViewBindingProviderSet

class SearchUserMultiTypeProvider<T> constructor(
    itemProvider: IMultiTypeViewBindingProvider<T>,
    headerProvider: IMultiTypeViewBindingProvider<EmptyAdapterStub>? = null,
    footerProvider: IMultiTypeViewBindingProvider<EmptyAdapterMarker>? = null
) : MultiTypeViewBindingProviderSet<T>(
    itemProvider, headerProvider, footerProvider
)
