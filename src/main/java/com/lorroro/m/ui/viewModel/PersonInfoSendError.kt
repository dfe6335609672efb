/*
 * Handles a failed person info fetch by printing the stack trace and posting the exception to the
 * view model. It then closes the channel with the exception.
 */
package com.lorroro.m.ui.viewModel

import com.entity.HZUserInfo
import com.lorroro.lib.web.ApiModel

import kotlinx.coroutines.channels.ProducerScope

class PersonInfoSendError(
    private val viewModel: UserCenterViewModel,
    private val scope: ProducerScope<ApiModel<HZUserInfo>>
) : (Exception) -> Unit {
    override fun invoke(it: Exception) {
        it.printStackTrace()
        viewModel.postError(it)
        scope.close(it)
    }
}
