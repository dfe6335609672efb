/*
 * Failure callback for saving a prompt: the exception goes to the view model's postError, with no
 * dedicated error field.
 */
package com.lorroro.m.decorationTask.viewModel

/**
 * 保存提醒 失败回调
 */
internal class DecorationTaskToolViewModelSavePromptError(private val viewModel: DecorationTaskToolViewModel) : Function1<Exception, Unit> {
    override fun invoke(error: Exception) {
        viewModel.postError(error)
    }

}
