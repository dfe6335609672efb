package com.lorroro.m.decorationTask.viewModel

import com.entity.DecorationTaskDetail
import com.lorroro.lib.web.ApiModel

/**
 * Posts the response (on code 1; a message toasts) to taskDetail.
 */
internal class DecorationTaskDetailSuccess(private val viewModel: DecorationTaskToolViewModel): Function1<ApiModel<DecorationTaskDetail>, Unit> {
    override fun invoke(data: ApiModel<DecorationTaskDetail>) {
        viewModel.postApiResult(data, viewModel.taskDetail)
    }
}
