package com.lorroro.m.decorationTask.viewModel

import com.entity.DecorationTaskGroupName
import com.lorroro.lib.web.ApiModel

/**
 * Posts the response (on code 1; a message toasts) to groupNames.
 */
internal class DecorationNameListSuccess(private val viewModel:DecorationTaskToolViewModel): Function1<ApiModel<List<DecorationTaskGroupName>>, Unit> {
    override fun invoke(data: ApiModel<List<DecorationTaskGroupName>>) {
        viewModel.postApiResult(data, viewModel.groupNames)
    }
}
