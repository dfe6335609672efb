/*
 * Runs inside a callbackFlow producer and requests the broadcast once: a success is sent and the
 * channel closes normally, while an error is reported to the view model and closes the channel
 * with the exception.
 */
package com.lorroro.m.decorationTask.viewModel

import com.entity.DecorationBroadcast
import com.lorroro.lib.web.ApiModel
import com.lorroro.lib.web.core.onError
import com.lorroro.lib.web.core.onSuccess
import com.utils.LogUtil
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

internal suspend fun ProducerScope<ApiModel<DecorationBroadcast>>.observeBroadcast(viewModel: DecorationTaskToolViewModel) {
    DecorationTaskToolRepositoryFactory().getDecorationBroadcast()
        .onSuccess {
            trySend(it)
            close()
        }
        .onError {
            it.printStackTrace()

            viewModel.postError(it)
            close(it)
        }

    // Suspends until the channel closes, which callbackFlow requires of its producer block.
    awaitClose { LogUtil.log(this, "callbackFlow close") }
}
