/*
 * Acts as the flow collector for the combined broadcast and top summary result: each emitted value
 * is posted unchanged to the view model's broadcastSummary, viewed as a non-null pair type.
 */
package com.lorroro.m.decorationTask.viewModel

import android.util.Pair
import com.entity.DecorationBroadcast
import com.entity.DecorationTopSummary
import com.lorroro.lib.web.ApiModel
import kotlinx.coroutines.flow.FlowCollector

internal class BasicInfoCollector(
    private val viewModel: DecorationTaskToolViewModel,
) : FlowCollector<ApiModel<Pair<DecorationBroadcast?, DecorationTopSummary?>>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: ApiModel<Pair<DecorationBroadcast?, DecorationTopSummary?>>) {
        viewModel.broadcastSummary.postValue(value as ApiModel<Pair<DecorationBroadcast, DecorationTopSummary>>)
    }
}
