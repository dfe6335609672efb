/*
 * Offers a successful user info result to the channel without suspending, then closes it, so the
 * flow ends after one value.
 */
package com.lorroro.m.ui.viewModel

import com.entity.HZUserInfo
import com.lorroro.lib.web.ApiModel

import kotlinx.coroutines.channels.ProducerScope

class PersonInfoSendSuccess(private val scope: ProducerScope<ApiModel<HZUserInfo>>) : (ApiModel<HZUserInfo>) -> Unit {
    override fun invoke(it: ApiModel<HZUserInfo>) {
        scope.trySend(it)
        scope.close()
    }
}
