package com.lorroro.m.decorationTask.viewModel

import com.entity.DecorationTaskDetail
import com.lorroro.lib.web.ApiModel

/**
 * Posts the response as received, whatever its code, to getTaskDetail().
 */
internal class DecorationTaskDetailSuccess(private val viewModel: DecorationTaskToolViewModel): Function1<ApiModel<DecorationTaskDetail>, Unit> {
    override fun invoke(data: ApiModel<DecorationTaskDetail>) {
        viewModel.postApiModel(data, viewModel.getTaskDetail())
    }
}
