/*
 * Pairs each successful HZUserInfo response with the type fixed at construction and passes that
 * pair to handleApiPair for userInfoWithInt.
 */
package com.lorroro.m.ui.viewModel

import android.util.Pair
import com.entity.HZUserInfo
import com.lorroro.lib.web.ApiModel

internal class AnchorInfoSuccess constructor(private val viewModel: UserCenterViewModel, private val type: Int) : (ApiModel<HZUserInfo>) -> Unit {
    override fun invoke(it: ApiModel<HZUserInfo>) {
        viewModel.handleApiPair(Pair(it, type), viewModel.userInfoWithInt)
    }
}
