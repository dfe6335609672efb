package com.lorroro.m.decorationTask.viewModel

import com.entity.DecorationTaskDiaryList
import com.lorroro.lib.web.ApiModel

/**
 * Posts the response as received, whatever its code, to getDiaryListData().
 */
internal class DecorationDiaryListSuccess(private val viewModel:DecorationTaskToolViewModel): Function1<ApiModel<DecorationTaskDiaryList>, Unit> {
    override fun invoke(data: ApiModel<DecorationTaskDiaryList>) {
        viewModel.postApiModel(data, viewModel.getDiaryListData())
    }
}
