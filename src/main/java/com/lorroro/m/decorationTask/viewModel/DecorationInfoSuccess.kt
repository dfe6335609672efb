package com.lorroro.m.decorationTask.viewModel

import com.entity.DecorationTaskInfo
import com.lorroro.lib.web.ApiModel

/**
 * Posts the response (on code 1; a message toasts) to taskInfo.
 */
internal class DecorationInfoSuccess(private val viewModel:DecorationTaskToolViewModel): Function1<ApiModel<DecorationTaskInfo>, Unit> {
    override fun invoke(data: ApiModel<DecorationTaskInfo>) {
        viewModel.postApiResult(data, viewModel.taskInfo)
    }
}
