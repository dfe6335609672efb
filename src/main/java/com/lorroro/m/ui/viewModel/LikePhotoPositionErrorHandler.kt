package com.lorroro.m.ui.viewModel

import kotlin.jvm.functions.Function1

/**
 * 错误处理 lambda 类
 * - 捕获 ViewModel 引用
 * - 转发异常给 ViewModel
 */
internal class LikePhotoPositionErrorHandler(
    private val viewModel: BehaviorSuspendViewModel
) : Function1<Exception, Unit> {
    /**
     * Passes the exception through unchanged; the position is not kept on failure.
     */
    override fun invoke(it: Exception) {
        viewModel.postError(it)
    }
}
