package com.lorroro.m.ui.viewModel

import kotlin.jvm.functions.Function1

/**
 * 错误处理 lambda 类
 * - 捕获 ViewModel 引用
 * - 转发异常给 ViewModel
 */
internal class StatusErrorHandler(
    private val viewModel: BehaviorSuspendViewModel
) : Function1<Exception, Unit> {
    /**
     * Forwards the exception unchanged; the status value is dropped on failure.
     */
    override fun invoke(it: Exception) {
        viewModel.postError(it)
    }
}
