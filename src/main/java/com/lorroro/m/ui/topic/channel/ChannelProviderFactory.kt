/*
 * Builds a provider set for a list whose items all share one view type, inflated by the given
 * binding function, with a loading footer and no header.
 */
package com.lorroro.m.ui.topic.channel

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.m.ui.search.user.LoadingFooterBindingProvider

object ChannelProviderFactory {
    fun <T, VB : ViewBinding> createProvider(
            viewBindingFun: (parent: ViewGroup, viewType: Int) -> VB,
    ) : MultiTypeItemProvider<T> {
        return MultiTypeItemProvider(
                ViewBindingItemProvider(viewBindingFun),
                footerProvider = LoadingFooterBindingProvider(),
        )
    }
}
