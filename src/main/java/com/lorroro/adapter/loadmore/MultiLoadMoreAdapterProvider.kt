/*
 * Combines item, header and footer ViewBinding providers into one MultiTypeViewBindingProviderSet.
 * When no footer provider is given, it defaults to one that inflates CommonLoadMoreBinding without
 * attaching it to the parent. Passing null explicitly drops that default.
 */
package com.lorroro.adapter.loadmore

import android.view.LayoutInflater
import com.lorroro.adapter.EmptyAdapterMarker
import com.lorroro.adapter.EmptyAdapterStub
import com.lorroro.adapter.IMultiTypeViewBindingProvider
import com.lorroro.adapter.MultiTypeViewBindingProviderSet
import com.lorroro.adapter.databinding.CommonLoadMoreBinding

class MultiLoadMoreAdapterProvider<T>(
    itemProvider: IMultiTypeViewBindingProvider<T>,
    headerProvider: IMultiTypeViewBindingProvider<EmptyAdapterStub>?,
    footerProvider: IMultiTypeViewBindingProvider<EmptyAdapterMarker>? = LoadMoreViewBindingProvider { viewGroup, _ ->
        CommonLoadMoreBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
    },
) : MultiTypeViewBindingProviderSet<T>(itemProvider, headerProvider, footerProvider)
