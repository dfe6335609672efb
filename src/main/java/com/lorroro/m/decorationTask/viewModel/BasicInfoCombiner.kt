/*
 * Merges the broadcast and top summary responses into one response that holds both payloads as a
 * pair.
 */
package com.lorroro.m.decorationTask.viewModel

import android.util.Pair
import com.entity.DecorationBroadcast
import com.entity.DecorationTopSummary
import com.lorroro.lib.web.ApiModel

// The combined result counts as successful if either request succeeded.
internal fun combineBasicInfo(
    broadcast: ApiModel<DecorationBroadcast>,
    topSummary: ApiModel<DecorationTopSummary>,
): ApiModel<Pair<DecorationBroadcast?, DecorationTopSummary?>> {
    val result = ApiModel<Pair<DecorationBroadcast?, DecorationTopSummary?>>()

    // A failed request contributes null: broadcast code 1 with summary code 0 gives code 1 and
    // Pair(broadcastData, null), and if both fail the code keeps ApiModel's default.
    val broadcastInfo = if (broadcast.code == 1) {
        result.code = 1
        broadcast.data
    } else {
        null
    }
    val summary = if (topSummary.code == 1) {
        result.code = 1
        topSummary.data
    } else {
        null
    }
    result.data = Pair(broadcastInfo, summary)

    return result
}
