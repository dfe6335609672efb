/*
 * Failure callback for saving the task list: it forwards the exception to postErrorTo, with the
 * view model's saveError as the target.
 */
package com.lorroro.m.decorationTask.viewModel

/**
 * 保存任务列表 失败回调
 */
internal class DecorationTaskToolViewModelSaveTaskListError(private val viewModel: DecorationTaskToolViewModel) : Function1<Exception, Unit> {
    override fun invoke(error: Exception) {
        viewModel.postErrorTo(error, viewModel.saveError)
    }

}
