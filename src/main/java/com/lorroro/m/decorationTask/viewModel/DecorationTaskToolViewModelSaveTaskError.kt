/*
 * Failure callback for saving a task: it first calls postError, then sets throwableResult to the
 * converted exception paired with the finishActivity flag given at construction.
 */
package com.lorroro.m.decorationTask.viewModel

import android.util.Pair
import com.lorroro.mobile.utils.ErrorUtils

/**
 * 保存任务 失败回调
 */
internal class DecorationTaskToolViewModelSaveTaskError(private val viewModel: DecorationTaskToolViewModel, private val finishActivity: Boolean) : Function1<Exception, Unit> {
    override fun invoke(error: Exception) {
        viewModel.postError(error)
        // This assigns value rather than calling postValue, so invoke must run on the main thread.
        viewModel.throwableResult.value = Pair(ErrorUtils.toUserException(error), finishActivity)
    }

}
