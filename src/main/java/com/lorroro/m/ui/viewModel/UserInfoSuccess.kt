/*
 * Pairs a user-info result with the identifier string held in a shared reference, then forwards
 * the pair to userInfoWithString.
 */
package com.lorroro.m.ui.viewModel

import android.util.Pair
import com.entity.HZUserInfo
import com.lorroro.lib.web.ApiModel
import kotlin.jvm.internal.Ref

class UserInfoSuccess(
    private val viewModel: UserCenterViewModel,
    private val identifier: Ref.ObjectRef<String?>
) : (ApiModel<HZUserInfo>) -> Unit {
    override fun invoke(it: ApiModel<HZUserInfo>) {
        // The reference is read when the result arrives, so its element must be non-null by then
        // or this line throws NullPointerException.
        viewModel.handleApiPair(Pair(it, identifier.element!!), viewModel.userInfoWithString)
    }
}
