/*
 * Passes an item provider and optional header and footer providers straight to
 * MultiTypeViewBindingProviderSet; both extras default to null, so a caller can supply items
 * alone.
 */
package com.lorroro.m.ui.topic.channel

import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.EmptyAdapterStub
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiTypeViewBindingProviderSet

class MultiTypeItemProvider<T> (
        itemProvider: IMultiTypeViewBindingProvider<T>,
        headerProvider: IMultiTypeViewBindingProvider<EmptyAdapterStub>? = null,
        footerProvider: IMultiTypeViewBindingProvider<EmptyAdapterMarker>? = null
) : MultiTypeViewBindingProviderSet<T>(itemProvider, headerProvider, footerProvider)
