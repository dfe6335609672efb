package com.lorroro.m.decorationTask.viewModel

import com.entity.ApiList
import com.entity.ContentInfo
import com.lorroro.lib.web.ApiModel

/**
 * Posts the response (on code 1; a message toasts) to contents.
 */
internal class DiaryListSuccess(private val viewModel:DecorationTaskToolViewModel
): Function1<ApiModel<ApiList<ContentInfo>>, Unit> {
    override fun invoke(data: ApiModel<ApiList<ContentInfo>>) {
        viewModel.postApiResult(data, viewModel.contents)
    }
}
