/*
 * Fetches personal info for a uid from the view model's repository. The success and error handlers
 * both receive this producer scope, which lets them emit into the flow. The function then suspends
 * until the channel closes.
 */
package com.lorroro.m.ui.viewModel

import com.entity.HZUserInfo
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.utils.LogUtil
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

suspend fun ProducerScope<ApiModel<HZUserInfo>>.personInfoFlow(viewModel: UserCenterViewModel, uid: String) {
    val userRepository = viewModel.repositoryOf()
    userRepository.getPersonalInfo(uid)
        .onSuccess(PersonInfoOnSuccess(this))
        .onError(PersonInfoOnError(viewModel, this))
    // Keeps the producer suspended until the collector cancels or the channel closes, because
    // returning early would end the flow.
    awaitClose { LogUtil.e(this, "callbackFlow close") }
}
