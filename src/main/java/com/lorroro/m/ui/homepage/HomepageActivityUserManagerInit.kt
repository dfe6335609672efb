/*
 * Chooses a fragment by permission: holders of "user_permission_tab5_service_pager" get a
 * UserManagerFragment, and everyone else gets Tab5PersonalFragmentV7 built from currentUserInfo().
 */
package com.lorroro.m.ui.homepage

import androidx.viewbinding.ViewBinding
import com.lorroro.account.api.currentUserInfo
import com.lorroro.account.api.hasPermission
import com.lorroro.m.base.BaseFragment
import com.lorroro.m.ui.homepage.me.tab4.UserManagerFragment
import com.lorroro.m.ui.userCenter.personal.Tab5PersonalFragmentV7

object HomepageActivityUserManagerInit : () -> BaseFragment<out ViewBinding> {
    override fun invoke(): BaseFragment<out ViewBinding> {
        // Both branches return BaseFragment subtypes, so callers only see BaseFragment<out
        // ViewBinding> and cannot tell which one was picked without a type check.
        return if (hasPermission("user_permission_tab5_service_pager")) {
            UserManagerFragment()
        } else {
            Tab5PersonalFragmentV7.newInstance(currentUserInfo(), 0, null)
        }
    }
}
