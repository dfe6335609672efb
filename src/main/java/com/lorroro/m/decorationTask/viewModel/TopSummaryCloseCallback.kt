/*
 * Logs a close message tagged with the top summary producer scope; its no-argument shape fits a
 * callbackFlow awaitClose block.
 */
package com.lorroro.m.decorationTask.viewModel

import com.entity.DecorationTopSummary
import com.lorroro.lib.web.ApiModel
import com.utils.LogUtil
import kotlinx.coroutines.channels.ProducerScope

internal class TopSummaryCloseCallback(
    private val scope: ProducerScope<ApiModel<DecorationTopSummary>>,
) : () -> Unit {
    override fun invoke() {
        LogUtil.log(scope, "callbackFlow close")
    }
}
