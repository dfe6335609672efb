/*
 * Pairs a user-tag result with the uid given at construction, then forwards the pair to
 * userTagWithString.
 */
package com.lorroro.m.ui.viewModel

import android.util.Pair
import com.entity.HZUserInfo
import com.lorroro.lib.web.ApiModel

class UserTagSuccess(private val viewModel: UserCenterViewModel, private val uid: String?) : (ApiModel<HZUserInfo.UserTag>) -> Unit {
    override fun invoke(it: ApiModel<HZUserInfo.UserTag>) {
        // A null uid throws NullPointerException here when a result arrives, not when the handler
        // is constructed.
        viewModel.handleApiPair(Pair(it, uid!!), viewModel.userTagWithString)
    }
}
