/*
 * Success callback for saving a task: it pairs the ApiModel with the finishActivity flag given at
 * construction and passes the pair to handleApiPair, with taskItemResult as the target.
 */
package com.lorroro.m.decorationTask.viewModel

import android.util.Pair
import com.entity.DecorationTaskItem
import com.lorroro.lib.web.ApiModel

/**
 * 保存任务 成功回调
 */
internal class DecorationTaskToolViewModelSaveTaskSuccess(private val viewModel: DecorationTaskToolViewModel, private val finishActivity: Boolean) : Function1<ApiModel<DecorationTaskItem?>, Unit> {
    override fun invoke(data: ApiModel<DecorationTaskItem?>) {
        viewModel.handleApiPair(Pair(data, finishActivity), viewModel.taskItemResult)
    }

}
