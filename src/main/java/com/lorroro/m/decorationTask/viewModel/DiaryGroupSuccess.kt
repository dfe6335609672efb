package com.lorroro.m.decorationTask.viewModel

import com.entity.ApiList
import com.entity.DiaryGroup
import com.lorroro.lib.web.ApiModel

/**
 * Posts the response (on code 1; a message toasts) to diaryGroups.
 */
internal class DiaryGroupSuccess(private val viewModel:DecorationTaskToolViewModel
): Function1<ApiModel<ApiList<DiaryGroup>>, Unit> {
    override fun invoke(data: ApiModel<ApiList<DiaryGroup>>) {
        viewModel.postApiResult(data, viewModel.diaryGroups)
    }
}
