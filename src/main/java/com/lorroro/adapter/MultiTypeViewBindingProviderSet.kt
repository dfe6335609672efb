/*
 * Holds the item provider and optional header and footer view-binding providers that the
 * multi-section adapter reads when building and binding rows.
 */
package com.lorroro.adapter

open class MultiTypeViewBindingProviderSet<T> (
    val itemProvider: IMultiTypeViewBindingProvider<T>,
    val headerProvider: IMultiTypeViewBindingProvider<EmptyAdapterStub>? = null,
    val footerProvider: IMultiTypeViewBindingProvider<EmptyAdapterMarker>? = null
)
