package com.lorroro.m.ui.userCenter.fansfollow

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.lorroro.m.ui.search.user.UserListFooterProvider

object FansAdapterFactory {

    /**
     * Items go to FansItemProvider, while FollowItemProvider fills the header slot and
     * UserListFooterProvider the footer.
     */
    fun <T, VB : ViewBinding> createAdapter(viewBindingFun: (ViewGroup, Int) -> VB, isFollow: Boolean): FansViewBindingProviderSet<T> {
        return FansViewBindingProviderSet(
            FansItemProvider(viewBindingFun),
            FollowItemProvider(isFollow),
            UserListFooterProvider()
        )
    }
}
