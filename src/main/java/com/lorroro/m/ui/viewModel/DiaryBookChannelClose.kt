/*
 * Logs a close message against the diary book producer scope when that channel closes;
 * DiaryBookProducer hands it to awaitClose.
 */
package com.lorroro.m.ui.viewModel

import com.entity.DecorationDiaryBookInfo
import com.lorroro.lib.web.ApiModel
import com.utils.LogUtil

import kotlinx.coroutines.channels.ProducerScope

class DiaryBookChannelClose(private val scope: ProducerScope<ApiModel<DecorationDiaryBookInfo>>) : () -> Unit {
    override fun invoke() {
        LogUtil.logInfo(scope, "callbackFlow close")
    }

}
