/*
 * Success callback for loading the task head list: it hands the whole ApiModel, whose list may be
 * null, to postApiResult, with the view model's taskHeads as the target, and leaves any unwrapping
 * to that method.
 */
package com.lorroro.m.decorationTask.viewModel

import com.entity.TaskHead
import com.lorroro.lib.web.ApiModel

/**
 * 获取任务头部列表 成功回调
 */
internal class DecorationTaskToolViewModelGetTaskHeadListSuccess(private val viewModel: DecorationTaskToolViewModel) : Function1<ApiModel<MutableList<TaskHead>?>, Unit> {
    override fun invoke(data: ApiModel<MutableList<TaskHead>?>) {
        viewModel.postApiResult(data, viewModel.taskHeads)
    }

}
