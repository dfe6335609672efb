/*
 * Handles a failure in the combined basic-info flow by logging it, tagged with the collector, and
 * posting the throwable to the view model's summaryError.
 */
package com.lorroro.m.decorationTask.viewModel

import android.util.Pair
import com.entity.DecorationBroadcast
import com.entity.DecorationTopSummary
import com.lorroro.lib.web.ApiModel
import com.utils.LogUtil
import kotlinx.coroutines.flow.FlowCollector

internal fun handleBasicInfoError(
    viewModel: DecorationTaskToolViewModel,
    collector: FlowCollector<ApiModel<Pair<DecorationBroadcast?, DecorationTopSummary?>>>,
    e: Throwable,
) {
    LogUtil.print(collector, "hhz app occur exception")

    viewModel.postErrorTo(e, viewModel.summaryError)
}
