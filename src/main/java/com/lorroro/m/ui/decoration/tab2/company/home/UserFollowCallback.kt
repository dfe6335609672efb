/*
 * Applies a follow result to the captured user and redraws the header's follow button; results of
 * any other type are ignored.
 */
package com.lorroro.m.ui.decoration.tab2.company.home

import com.entity.HZUserInfo
import com.lorroro.m.vmmaping.applyFollowToUserInfo
import com.lorroro.m.vmmaping.UserFollowEntity2

class UserFollowCallback(private val userInfo: HZUserInfo, private val fragment: DecorationCompanyFragment): (Any)->Unit {
    override fun invoke(it: Any) {
        if (it is UserFollowEntity2) {
            // Any exception while applying the result or redrawing is swallowed, so it never
            // reaches the caller.
            try {
                userInfo.applyFollowToUserInfo(it)
                fragment.viewBinding.headBar.setCompanyFollow(fragment.mViewModel.getUserInfo())
            } catch (_: Exception) {

            }
        }
    }
}
