package com.lorroro.m.ui.userCenter.fansfollow

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.m.ui.search.user.LoadingFooterBindingProvider

object FansAdapterFactory {

    /**
     * Items go to FansItemProvider, while FollowItemProvider fills the header slot and
     * LoadingFooterBindingProvider the footer.
     */
    fun <T, VB : ViewBinding> createAdapter(viewBindingFun: (ViewGroup, Int) -> VB, isFollow: Boolean): FansViewBindingProviderSet<T> {
        return FansViewBindingProviderSet(
            FansItemProvider(viewBindingFun),
            FollowItemProvider(isFollow),
            LoadingFooterBindingProvider()
        )
    }
}
