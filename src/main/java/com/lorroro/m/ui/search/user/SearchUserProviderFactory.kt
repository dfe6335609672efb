/*
 * Assembles the search-user provider set: user rows built from the given binding function, no
 * header, and a loading footer.
 */
package com.lorroro.m.ui.search.user

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

object SearchUserProviderFactory {
    fun <T, VB : ViewBinding> createProvider(
        viewBindingFun: (ViewGroup, Int) -> VB
    ): SearchUserMultiTypeProvider<T> {
        return SearchUserMultiTypeProvider(
            UserInfoBindingProvider<T, VB>(viewBindingFun),
            null,
            LoadingFooterBindingProvider()
        )
    }
}
