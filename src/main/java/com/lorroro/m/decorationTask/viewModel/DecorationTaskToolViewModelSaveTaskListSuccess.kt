/*
 * Success callback for saving the task list: it posts the raw ApiModel together with the
 * refreshSummary flag to stringResult, and postValue lets it be called from any thread.
 */
package com.lorroro.m.decorationTask.viewModel

import android.util.Pair
import com.lorroro.lib.web.ApiModel

/**
 * 保存任务列表 成功回调
 */
internal class DecorationTaskToolViewModelSaveTaskListSuccess(private val viewModel: DecorationTaskToolViewModel, private val refreshSummary: Boolean) : Function1<ApiModel<String?>, Unit> {
    override fun invoke(data: ApiModel<String?>) {
        viewModel.stringResult.postValue(Pair(data, refreshSummary))
    }

}
