package com.lorroro.m.decorationTask.viewModel

import com.entity.DecorationTaskDiaryList
import com.lorroro.lib.web.ApiModel

/**
 * Posts the response (on code 1; a message toasts) to diaryListData.
 */
internal class DecorationDiaryListSuccess(private val viewModel:DecorationTaskToolViewModel): Function1<ApiModel<DecorationTaskDiaryList>, Unit> {
    override fun invoke(data: ApiModel<DecorationTaskDiaryList>) {
        viewModel.postApiResult(data, viewModel.diaryListData)
    }
}
