package com.lorroro.adapter

/**
 * Type-based MultiTypeProvider
 * header and footer are optional, need to be customized.
 */
open class MultiTypeProviderSet<T> (
    val itemProvider: IMultiTypeProvider<T>,
    val headerProvider: IMultiTypeProvider<EmptyAdapterStub>? = null,
    val footerProvider: IMultiTypeProvider<EmptyAdapterMarker>? = null
)
