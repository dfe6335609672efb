/*
 * Turns a summary response into a pair with an empty first slot, keeps the data only on code 1,
 * and posts the pair to broadcastSummary.
 */
package com.lorroro.m.decorationTask.viewModel

import android.util.Pair
import com.entity.DecorationBroadcast
import com.entity.DecorationTopSummary
import com.lorroro.lib.web.ApiModel

internal class DecorationBasicInfoSuccess(private val viewModel: DecorationTaskToolViewModel) : Function1<ApiModel<DecorationTopSummary>, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(topSummary: ApiModel<DecorationTopSummary>) {
        // A failed summary is still posted as a successful result without data.
        var data: DecorationTopSummary? = null
        val apiModel = ApiModel<Pair<Void?, DecorationTopSummary?>>()
        if (topSummary.code == 1) {
            data = topSummary.data
        }
        apiModel.code = 1
        apiModel.data = Pair<Void?, DecorationTopSummary?>(null, data)
        // The unchecked cast only changes the static type; the first element is still null, so
        // broadcastSummary observers get no DecorationBroadcast from this path.
        viewModel.broadcastSummary.postValue(apiModel as ApiModel<Pair<DecorationBroadcast, DecorationTopSummary>>)
    }
}
