/*
 * Failure callback for loading the task head list: it forwards the exception to postErrorTo, with
 * the view model's taskError as the target.
 */
package com.lorroro.m.decorationTask.viewModel

/**
 * 获取任务头部列表 失败回调
 */
internal class DecorationTaskToolViewModelGetTaskHeadListError(private val viewModel: DecorationTaskToolViewModel) : Function1<Exception, Unit> {
    override fun invoke(error: Exception) {
        viewModel.postErrorTo(error, viewModel.taskError)
    }

}
