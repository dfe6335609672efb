/*
 * Success callback for saving a prompt: the ApiModel, which may carry a null item, is passed to
 * postApiResult with the view model's taskItem as the target.
 */
package com.lorroro.m.decorationTask.viewModel

import com.entity.DecorationTaskItem
import com.lorroro.lib.web.ApiModel

/**
 * 保存提醒 成功回调
 */
internal class DecorationTaskToolViewModelSavePromptSuccess(private val viewModel: DecorationTaskToolViewModel) : Function1<ApiModel<DecorationTaskItem?>, Unit> {
    override fun invoke(data: ApiModel<DecorationTaskItem?>) {
        viewModel.postApiResult(data, viewModel.taskItem)
    }

}
