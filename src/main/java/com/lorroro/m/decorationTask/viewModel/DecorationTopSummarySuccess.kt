package com.lorroro.m.decorationTask.viewModel

import com.entity.DecorationTopSummary
import com.lorroro.lib.web.ApiModel

/**
 * Posts the response (on code 1; a message toasts) to topSummary.
 */
internal class DecorationTopSummarySuccess(private val viewModel: DecorationTaskToolViewModel
): Function1<ApiModel<DecorationTopSummary>, Unit> {
    override fun invoke(data: ApiModel<DecorationTopSummary>) {
        viewModel.postApiResult(data, viewModel.topSummary)
    }
}
