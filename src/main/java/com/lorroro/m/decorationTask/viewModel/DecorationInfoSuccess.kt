package com.lorroro.m.decorationTask.viewModel

import com.entity.DecorationTaskInfo
import com.lorroro.lib.web.ApiModel

/**
 * Posts the response as received, whatever its code, to taskInfo.
 */
internal class DecorationInfoSuccess(private val viewModel:DecorationTaskToolViewModel): Function1<ApiModel<DecorationTaskInfo>, Unit> {
    override fun invoke(data: ApiModel<DecorationTaskInfo>) {
        viewModel.postApiModel(data, viewModel.taskInfo)
    }
}
