/*
 * Error handler for a user info flow that logs a fixed message against the collector. The
 * throwable is neither logged nor rethrown.
 */
package com.lorroro.m.ui.viewModel

import com.entity.HZUserInfo
import com.lorroro.lib.web.ApiModel
import com.utils.LogUtil

import kotlinx.coroutines.flow.FlowCollector

class DiaryFlowErrorHandler : suspend FlowCollector<ApiModel<HZUserInfo>>.(Throwable) -> Unit {
    suspend override fun invoke(collector: FlowCollector<ApiModel<HZUserInfo>>, throwable: Throwable) {
        LogUtil.logError(collector, "hhz app occur exception")
    }

}
